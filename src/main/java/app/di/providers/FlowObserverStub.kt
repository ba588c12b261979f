/*
 * Accepts any value, including null, and does nothing with it.
 */
package app.di.providers

class FlowObserverStub {
    suspend operator fun invoke(it: Any?) {}
}
