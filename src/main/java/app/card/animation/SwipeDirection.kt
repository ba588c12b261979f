package app.card.animation

/**
 * Positive deltas count as DOWNWARD; zero and negative deltas count as UPWARDS.
 */
internal enum class SwipeDirection {
    UPWARDS,
    DOWNWARD,
}
