package analytics.events

/**
 * Receives any AnalyticsEventBase, so it handles both named events and PropertyBag instances.
 */
interface EventListener {
    fun onEvent(event:AnalyticsEventBase)
}
