/*
 * Builds the "Enter Phone No Page Loaded" event with an empty property map.
 */
package analytics.events

class EnterPhoneNoPageLoadedEvent: AnalyticsEvent(
    eventName = "Enter Phone No Page Loaded",
    eventProperties = mutableMapOf()
)
