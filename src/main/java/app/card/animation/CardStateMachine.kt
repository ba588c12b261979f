/*
 * Updates the card's state when an animation lands on a position and notifies the listener to
 * match.
 */
package app.card.animation

import aloha.card.CardBase
import aloha.card.CardState
import aloha.card.SnappableCard
import aloha.card.ToastAnimationListener

internal class CardStateMachine(
    val config: CardBase,
    private val positions: CardPositions,
    private val snapPoints: Map<Float, Int>,
) {
    /**
     * Stays EXPANDED until the first reached position changes it.
     */
    var state: CardState = CardState.EXPANDED

    fun onPositionReached(position: Int, listener: ToastAnimationListener?, byClick: Boolean) {
        // Branches are tried in order, so if two positions are equal the earlier branch wins. A
        // position that matches none of them and is not a snap point leaves the state unchanged.
        when (position) {
            positions.maxTopPosition -> {
                state = CardState.EXPANDED
                // Only snappable cards report onFinish on reaching the max top.
                if (config is SnappableCard) {
                    listener?.onFinish()
                }
            }
            // The dismiss and min top positions both mark the card DISMISSED and pass byClick to
            // onToggle.
            positions.dismissPosition -> {
                state = CardState.DISMISSED
                listener?.onToggle(byClick)
            }
            positions.minTopPosition -> {
                state = CardState.DISMISSED
                listener?.onToggle(byClick)
            }
            else -> {
                if (config is SnappableCard && snapPoints.containsValue(position)) {
                    state = CardState.SNAPPED
                    // The listener receives the value that ToastHelper.getKeyOfValue returns for
                    // this position in the snap map.
                    listener?.onProgress(ToastAnimationListener.ToastHelper.getKeyOfValue(snapPoints, position))
                }
            }
        }
    }

}
