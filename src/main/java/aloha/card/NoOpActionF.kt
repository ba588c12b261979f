package aloha.card

/** No-op callback. */
object NoOpActionF : () -> Unit {
    /**
     * Shared stateless instance for places that need a callback but have nothing to do.
     */
    override fun invoke() {}
}
