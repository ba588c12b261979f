package aloha.card

import kotlin.jvm.internal.Ref

class ExpandAction(
    private val card: AlohaCard,
    private val snapIndexHolder: Ref.ObjectRef<Int?>,
) : () -> Unit {
    override fun invoke() {
        card.setSnapped(true)
        card.refreshState()
        card.onSnapCompleted()
        // The holder is read when the animation ends, not at construction; the value passed on may
        // be null.
        card.notifySnapPosition(snapIndexHolder.element)
    }
}
