/*
 * Builds the Event Created event; eventIdToEdit goes under live_event_id and is_clone stays a
 * Boolean.
 */
package analytics.events

class EventCreatedEvent(performerUserID: String, eventIdToEdit: String, is_clone: Boolean):
    AnalyticsEvent(
        "Event Created", eventProperties = hashMapOf(
            Pair("performer_user_id", performerUserID),
            Pair("live_event_id", eventIdToEdit),
            Pair("is_clone", is_clone),
        )
    )
