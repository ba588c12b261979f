/*
 * Turns a stream of vertical drag deltas into a swipe direction. A direction is committed only
 * after deltas of the same sign add up to the threshold.
 */
package app.card.animation

import kotlin.math.absoluteValue

internal class SwipeDirectionTracker(
    private val threshold: Int,
) {
    private var lastDirection = SwipeDirection.UPWARDS
    private var direction: SwipeDirection? = null
    /**
     * Running sum of same-signed deltas, reset whenever the sign changes.
     */
    var distance = 0

    fun getDirection(): SwipeDirection {
        // With no direction committed yet, this answers the opposite of the last raw direction and
        // caches it. Later calls return that cached value until a commit replaces it.
        if (direction == null) {
            direction = when (lastDirection) {
                SwipeDirection.DOWNWARD -> SwipeDirection.UPWARDS
                SwipeDirection.UPWARDS -> SwipeDirection.DOWNWARD
            }
        }
        return direction!!
    }

    fun updateDirection(newDirection: Int) {
        // Positive deltas count as downward; zero counts as upward.
        val currentDirection = when {
            newDirection > 0 -> SwipeDirection.DOWNWARD
            else -> SwipeDirection.UPWARDS
        }
        // For example, threshold 10 and deltas +4, +4, +4 starting from UPWARDS: the first delta
        // resets the sum to 4, then 8, then 12 commits DOWNWARD.
        if (currentDirection == lastDirection) {
            distance += newDirection
            if (distance.absoluteValue >= threshold) {
                direction = currentDirection
            }
        } else {
            // A sign change only restarts the sum; the threshold is not checked until the next
            // same-signed delta.
            distance = newDirection
        }
        lastDirection = currentDirection
    }
}
