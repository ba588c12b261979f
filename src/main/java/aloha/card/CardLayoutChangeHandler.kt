/*
 * Keeps the card's position and snap points in step with its layout. During the entrance, a
 * content height change queues a pending re-settle. With an unchanged bottom, a new content height
 * re-settles or recomputes snap points. A moved bottom recomputes snap points and records the new
 * top.
 */
package aloha.card

import android.view.View

/** Reacts to layout changes of the card, e.g. when its content resizes. */
class CardLayoutChangeHandler(private val card: AlohaCard) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        viewLayoutChange: View,
        left: Int,
        newTop: Int,
        right: Int,
        newBottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // && binds tighter than ||, so this holds when attached in UNKNOWN, or in EXPANDING
        // whether attached or not.
        val isExpanding = card.attached && card.state == CardState.UNKNOWN
                || card.state == CardState.EXPANDING
        if (isExpanding) {
            // Height changed during the entrance: defer re-settle until it has finished
            if (card.cardConfig !is SnapCard && card.contentHeight != card.cardConfig.view.height) {
                card.pendingAction = HeightUpdateRunnable(card)
            }
        } else if (newBottom == oldBottom) {
            if (card.cardConfig.view.height != card.contentHeight) {
                val helper = card.cardConfig
                // A SnappableCard that is not a FixedSnapCard, such as SnapCard, skips both calls
                // and only has its height recorded.
                if (helper !is SnappableCard) {
                    card.settle(NoOpActionF)
                } else if (helper is FixedSnapCard) {
                    if (card.isExpanded()) {
                        card.settle(NoOpActionF)
                    } else {
                        card.updateSnapPoints(true)
                    }
                }
                // Recording the height stops the same change from acting again on the next layout
                // pass.
                card.contentHeight = card.cardConfig.view.height
            }
        } else {
            if (card.cardConfig !is SnapCard) {
                card.updateSnapPoints(false)
            }
            card.currentPosition = card.cardContainerRoot.top
        }
    }
}
