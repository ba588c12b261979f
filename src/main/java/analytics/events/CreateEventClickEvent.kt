/*
 * Builds the "Create Event Click" event, which carries only the performer user id.
 */
package analytics.events

class CreateEventClickEvent(performerUserID: String
) : AnalyticsEvent(
    eventName = "Create Event Click", eventProperties = mutableMapOf(
        "performer_user_id" to performerUserID
    )
)
