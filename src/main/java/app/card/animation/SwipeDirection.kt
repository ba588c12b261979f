/*
 * Vertical swipe direction; the tracker maps positive deltas to DOWNWARD.
 */
package app.card.animation

enum class SwipeDirection {
    UPWARDS,
    DOWNWARD,
}
