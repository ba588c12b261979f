/*
 * Builds the "Upcoming Event Loaded" event, which carries only the performer user id.
 */
package analytics.events

class UpcomingEventLoadedEvent(performerUserID: String
) : AnalyticsEvent(
    eventName = "Upcoming Event Loaded", eventProperties = mutableMapOf(
        "performer_user_id" to performerUserID
    )
)
