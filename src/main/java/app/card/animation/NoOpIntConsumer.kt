/*
 * Int callback that ignores its argument, for callers that need none.
 */
package app.card.animation

internal object NoOpIntConsumer : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit
}
