/*
 * End callback that clears the drag state, then runs onComplete.
 */
package aloha.card

class CollapseAction(
    private val card: AlohaCard,
    private val onComplete: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        card.notifyDragState(false)
        onComplete()
    }
}
