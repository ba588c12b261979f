/*
 * Moves the card by a scroll delta and returns the offset. The delta is clamped by the scroll
 * animation unless the card is expanded and the content can still scroll. Past the max top
 * position, the move is damped.
 */
package aloha.card

import android.view.View
import androidx.core.view.ViewCompat

class CardScrollReference(private val card: AlohaCard) : (View, Int) -> Int {
    override fun invoke(scrollView: View, dy: Int): Int {
        // Compute the clamped position offset, unless the expanded content can still scroll
        var offset = 0
        val shouldAnimate = dy <= 0 || !card.isExpanded()
                || !scrollView.canScrollVertically(-dy)
        if (shouldAnimate) {
            val cardAnimation = card.scrollAnimation
            if (cardAnimation != null) {
                offset = cardAnimation.clampOffset(dy)
            }
        }

        // Overscroll dampening (factor 0.65)
        val cardRoot = card.cardContainerRoot
        // For example, an offset of 20 moves 13, and -10 moves -6, since toInt truncates toward
        // zero.
        val dampened =
            if (cardRoot.top + offset > card.getMaxTopPosition()) {
                (offset * 0.65f).toInt()
            } else {
                offset
            }
        ViewCompat.offsetTopAndBottom(card.cardContainerRoot, dampened)
        card.cardContainerRoot.top
        return offset
    }
}
