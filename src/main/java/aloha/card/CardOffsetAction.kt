/*
 * Reports to the state tracker, when one exists, that targetPos was reached.
 */
package aloha.card

class CardOffsetAction(
    private val card: AlohaCard,
    private val targetPos: Int,
) : () -> Unit {
    override fun invoke() {
        card.stateTracker?.onPositionReached(targetPos, card.listener, false)
    }
}
