/*
 * Builds "Edit Event Click" with the performer id and the edited event's id under live_event_id.
 */
package analytics.events

class EditEventClickEvent(performerUserID: String,eventIdToEdit: String
) : AnalyticsEvent(
    eventName = "Edit Event Click", eventProperties = mutableMapOf(
        "performer_user_id" to performerUserID, "live_event_id" to eventIdToEdit
    )
)
