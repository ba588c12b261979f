/*
 * Runs when a click-driven move ends: it notifies drag state true and refreshes the expand and
 * snap directions.
 */
package aloha.card

import kotlin.jvm.internal.Ref

class ExpandAction(
    private val card: AlohaCard,
    private val snapIndexHolder: Ref.ObjectRef<Int?>,
) : () -> Unit {
    override fun invoke() {
        card.notifyDragState(true)
        card.updateExpandDirection()
        card.updateSnapDirection()
        // Relabels only when the holder has a target.
        snapIndexHolder.element?.let { card.updateAccessibilityLabel(it) }
    }
}
