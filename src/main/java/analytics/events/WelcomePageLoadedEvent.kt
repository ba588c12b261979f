/*
 * Builds the "Welcome Page Loaded" event with an empty property map.
 */
package analytics.events

class WelcomePageLoadedEvent : AnalyticsEvent(
    eventName = "Welcome Page Loaded",
    eventProperties = mutableMapOf()
)
