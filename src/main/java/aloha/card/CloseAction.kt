/*
 * End callback that clears the drag state, runs onComplete, then refreshes the expand direction.
 */
package aloha.card

class CloseAction(
    private val card: AlohaCard,
    private val onComplete: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        card.notifyDragState(false)
        onComplete()
        card.updateExpandDirection()
    }
}
