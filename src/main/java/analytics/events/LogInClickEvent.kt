/*
 * Builds the "Log In Click" event with an empty property map.
 */
package analytics.events

class LogInClickEvent : AnalyticsEvent(
    eventName = "Log In Click", eventProperties = mutableMapOf()
)
