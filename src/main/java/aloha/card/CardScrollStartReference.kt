package aloha.card

/** Scroll start -> whether the card is expanded */
class CardScrollStartReference(private val card: AlohaCard) : () -> Boolean {
    /**
     * Only EXPANDED counts; EXPANDING and the other states return false.
     */
    override fun invoke(): Boolean = card.state == CardState.EXPANDED
}
