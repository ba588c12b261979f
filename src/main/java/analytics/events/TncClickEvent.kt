/*
 * Builds the "Tnc Click" event with an empty property map.
 */
package analytics.events

class TncClickEvent : AnalyticsEvent(
    eventName = "Tnc Click",
    eventProperties = mutableMapOf()
)
