/*
 * Builds the Event Deleted event with the performer id and the deleted event's id under
 * live_event_id.
 */
package analytics.events

class EventDeletedEvent(performerUserID: String, eventIdToEdit: String):
    AnalyticsEvent(
        "Event Deleted", eventProperties = hashMapOf(
            Pair("performer_user_id", performerUserID),
            Pair("live_event_id", eventIdToEdit),
        )
    )
