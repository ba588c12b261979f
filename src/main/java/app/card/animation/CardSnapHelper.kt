/*
 * Converts the card's snap percentages into pixel tops between the bounds given by
 * SnapBoundsCallback. It keeps the result both as a sorted list and as a map from percentage to
 * top. initSnapPointsIfNeeded fills both once, and handleRelativeChange rebuilds them.
 */
package app.card.animation

import aloha.card.CardBase
import aloha.card.SnappableCard

internal class CardSnapHelper(
    private val config: CardBase,
    private val callback: SnapBoundsCallback,
) {

    // Upward swipes carry the distance left to the minimum top position; downward swipes carry none.
    fun stateFor(position: Int, direction: SwipeDirection): CardMovement =
        when (direction) {
            SwipeDirection.UPWARDS -> UpwardState(offset = callback.getMinTopPosition() - position)
            SwipeDirection.DOWNWARD -> DownwardState
        }

    /**
     * Guarded by the empty check because computeSnapPoints appends, so a second fill would
     * duplicate entries.
     */
    fun initSnapPointsIfNeeded() {
        if (config is SnappableCard && snapPoints.isEmpty()) {
            computeSnapPoints(config.snapPoints)
        }
    }

    val snapPoints = mutableListOf<Int>()
    val snapPointsMap = HashMap<Float, Int>()

    /**
     * Percentage 0 maps to the max top and 1 to the min top. For example, max 1000 and min 200
     * with 0.25 give 800, truncated. A repeated percentage adds two list entries but only one map
     * entry.
     */
    fun computeSnapPoints(snapPoints: List<Float>) {
        val maxTopPosition = callback.getMaxTopPosition()
        val distance = maxTopPosition - callback.getMinTopPosition()
        snapPoints.forEach { percentage ->
            val snapPosition = (maxTopPosition - (distance * percentage)).toInt()
            this.snapPoints.add(snapPosition)
            snapPointsMap[percentage] = snapPosition
        }
        // Sorting keeps the list in pixel order whatever order the percentages came in.
        this.snapPoints.sort()
    }

    /**
     * Recomputes the points for the percentages of a previous map, in the current bounds.
     */
    fun handleRelativeChange(previous: Map<Float, Int>) {
        // Both collections are cleared first because computeSnapPoints appends to them.
        snapPoints.clear()
        snapPointsMap.clear()
        computeSnapPoints(previous.keys.sorted())
    }

    interface SnapBoundsCallback {
        fun getMaxTopPosition(): Int
        fun getMinTopPosition(): Int
    }
}
