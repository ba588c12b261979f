package app.ui.callback

/**
 * The event is null when no receiver is present; implementations then do nothing.
 */
interface EventListener {
    fun onEvent(event: Event2?)
}
