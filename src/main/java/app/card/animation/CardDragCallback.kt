package app.card.animation

import android.view.View
import androidx.customview.widget.ViewDragHelper
import app.common.dpToPx
import kotlin.math.roundToInt

/**
 * Drag callback handle drag events for card view.
 *
 * @param cardView - View to capture drag event for.
 * @param bounds - Class that restrict view from drag beyond certain bounds.
 * @param dragLimit - Limited y coordinate value where user can drag to. Beyond it a damped dragging
 * will be applied instead of 1:1 dragging
 *
 * @see ViewDragHelper.Callback
 */
class CardDragCallback(
        private val cardView: View,
        private val bounds: CardPositionClamp,
        private val dragLimit: Int,
        private val onDragFinish: (direction: SwipeDirection, swipeState: SwipeState, cardTopPosition: Int) -> Unit,
        private val onDrag: (viewTopPosition: Int) -> Unit
) : ViewDragHelper.Callback() {
    private val dragTracker: SwipeDirectionTracker
    private var dragState = SwipeState.IDLE
    
    init {
        // 32dp, converted to whole pixels, is the horizontal threshold given to the tracker.
        val horizontalDragThreshold = cardView.context.dpToPx(32).roundToInt()
        dragTracker = SwipeDirectionTracker(horizontalDragThreshold)
    }
    
    override fun tryCaptureView(child: View, pointerId: Int): Boolean {
        return child == cardView
    }
    
    override fun getViewVerticalDragRange(child: View) = bounds.run { bottomBound - topBound }
    
    /**
     * Returning the current left pins the card horizontally; only vertical movement is allowed.
     */
    override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int) = child.left
    
    override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
        onDragFinish(dragTracker.getDirection(), dragState, releasedChild.top)
        dragState = SwipeState.IDLE
        // Reset after reporting, so the next drag's direction does not carry over this one's
        // offset.
        dragTracker.distance = 0
    }
    
    override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
        val clampedDy = bounds.clampOffset(dy)
        dragTracker.updateDirection(clampedDy)
    
        // Only a non-zero clamped step marks a swipe, so a touch that never moves is reported as
        // IDLE on release.
        if (dragState != SwipeState.SWIPING && (clampedDy != 0)) {
            dragState = SwipeState.SWIPING
        }
    
        // apply damped dragging when the y coordinate is out of wanted region
        val currentPosition = child.top + clampedDy
        // Past dragLimit each step moves at 65%, truncated toward zero: a dy of 20 moves 13 px,
        // and a dy of 1 moves 0.
        val newTop = if (currentPosition > dragLimit) {
            child.top + (clampedDy * 0.65).toInt()
        } else {
            child.top + clampedDy
        }
    
        onDrag(newTop)
        return newTop
    }
}
