package aloha.card

/** No-op callback. */
object NoOpActionD : () -> Unit {
    /**
     * Shared stateless instance for a callback that does nothing.
     */
    override fun invoke() {}
}
