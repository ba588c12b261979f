package aloha.card

import android.view.View
import app.card.animation.SwipeDirection
import kotlin.jvm.internal.Ref

/**
 * Moves the card to the next snap point in its current direction. Going down
 * past the last snap point dismisses the card; going up past the first one
 * moves it to the top-most position.
 */
class CardClickListener(private val card: AlohaCard) : View.OnClickListener {
    override fun onClick(viewClicked: View) {
        val direction = card.snapDirection
        val cardTop = card.cardContainerRoot.top

        // The listener is told about the toggle only when a state tracker exists.
        if (card.stateTracker != null) {
            card.listener?.onToggle(direction == SwipeDirection.UPWARDS)
        }

        // Find the first snap point in the current direction
        var targetPosition: Int? = null
        // Takes the first match in list order, e.g. positions [200, 600, 1000] with top 600 give
        // 200 going up and 1000 going down.
        for (point in card.snapHelper.snapPoints) {
            val isSnapPoint = if (direction == SwipeDirection.UPWARDS) {
                point < cardTop
            } else {
                point > cardTop
            }
            if (isSnapPoint) {
                targetPosition = point
                break
            }
        }

        // Shared with ExpandAction, so it receives the resolved target, including the top-most
        // fallback.
        val targetHolder = Ref.ObjectRef<Int?>()
        targetHolder.element = targetPosition
        // No point below means the card is dismissed; no point above means it goes to the minimum
        // top.
        if (targetPosition == null && direction == SwipeDirection.DOWNWARD) {
            card.dismiss()
        } else {
            if (targetPosition == null && direction == SwipeDirection.UPWARDS) {
                targetHolder.element = card.positionHelper.minTopPosition
            }
            val position = targetHolder.element
            if (position != null) {
                card.animateTo(
                    from = cardTop,
                    to = position,
                    onEnd = ExpandAction(card, targetHolder),
                )
            }
        }
    }
}
