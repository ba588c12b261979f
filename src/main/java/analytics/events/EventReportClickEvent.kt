/*
 * Builds the "Event Report Click" event, which carries only the performer user id.
 */
package analytics.events

class EventReportClickEvent(performerUserID: String
) : AnalyticsEvent(
    eventName = "Event Report Click", eventProperties = mutableMapOf(
        "performer_user_id" to performerUserID
    )
)
