package app.ui.callback

/**
 * Event declares no members, so implementations must check the concrete event type.
 */
interface EventListener {
    fun onEvent(event: Event)
}
