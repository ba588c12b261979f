/*
 * Groups the three tops that the state machine compares reached positions against.
 */
package app.card.animation

internal data class CardPositions(
    val maxTopPosition: Int,
    val dismissPosition: Int,
    val minTopPosition: Int,
)
