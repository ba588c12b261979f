package calletec.chip.model

/**
 * Model to show gift history chip.
 *
 *
 * @property id Id of the chip.
 * @property giftTitle Gift title of the chip.
 * @property giftIconURL Gift icon url of the chip.
 */
data class CalleTecChip(val id: Int,
                           val giftTitle: String,
                           val giftIconURL: String)
