/*
 * The two states of a swipe gesture: idle or swiping.
 */
package app.card.animation

enum class SwipeState {
    IDLE,
    SWIPING,
}
