package app.di.providers

// Ignores the emitted value; nothing is done for it.
internal suspend fun lifecycleObserveCoroutine(value: Any?) {
}
