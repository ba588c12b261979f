package aloha.card

import app.card.animation.SwipeDirection

/** Scroll stop -> onDragFinish with the card's current top */
class CardScrollStopReference(private val card: AlohaCard) : (SwipeDirection) -> Unit {
    /**
     * The container's current top is passed as the drag's end position.
     */
    override fun invoke(direction: SwipeDirection) {
        card.onDragFinish(direction, card.cardContainerRoot.top)
    }
}
