/*
 * Turns each absolute animated value into the change since the previous call and reports it to the
 * host's listener, with a progress ratio capped at 1.
 */
package aloha.card

import kotlin.jvm.internal.Ref

internal class CardOffsetUpdate(
   private val host: AlohaCard,
   private val position: Ref.IntRef,
   private val startOffset: Int,
   private val previousPosition: Ref.IntRef,
   private val distance: Float,
   private val baseline: Int
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        position.element = value - startOffset - previousPosition.element
        previousPosition.element += position.element
        // For example, distance 200, baseline 100 and value 150 give 0.75, while value 50 gives
        // 1.25, which is reported as 1.
        val progress = (distance - value + baseline) / distance
        if (host.stateTracker != null) {
            host.listener?.onStep(position.element, minOf(1f, progress))
        }
    }
}
