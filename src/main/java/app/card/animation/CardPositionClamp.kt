package app.card.animation

import android.view.View

class CardPositionClamp(
    private val cardLayout: View,
    val topBound: Int,
    val bottomBound: Int,
    private val listener: (Int) -> Unit,
) {

    /**
     * Clamps the provided offset to ensure it stays within the defined
     * top and bottom boundaries. If the offset moves beyond either boundary,
     * it is adjusted back to the nearest allowed value.
     *
     * @param offset The input position offset to be clamped.
     * @return The clamped offset value, adjusted to stay within bounds.
     */
    fun clampOffset(offset: Int): Int {
        // Bounds are absolute tops, so compare the card's resulting top, not the raw offset.
        val newYPosition = cardLayout.top + offset

        return when {
            // A clamped result lands exactly on the bound. The listener only hears offsets within
            // bounds, and the bounds are inclusive.
            topBound > newYPosition -> topBound - cardLayout.top
            bottomBound < newYPosition -> bottomBound - cardLayout.top
            else -> {
                listener(offset)
                offset
            }
        }
    }

}
