package aloha.card

/** Re-settles the card and then records its new height. */
class HeightUpdateRunnable(private val card: AlohaCard) : Runnable {
    override fun run() {
        // heightCheck is updated only when the settle finishes.
        card.settle {
            card.contentHeight = card.cardConfig.view.height
        }
    }
}
