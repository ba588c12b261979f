package app.card.animation

/**
 * Only two states: IDLE or SWIPING.
 */
internal enum class SwipeState {
    IDLE,
    SWIPING,
}
