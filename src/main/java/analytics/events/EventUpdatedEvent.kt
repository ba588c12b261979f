/*
 * Builds "Event Updated" with the performer id and the edited event's id under live_event_id.
 */
package analytics.events

class EventUpdatedEvent(performerUserID: String,eventIdToEdit: String
) : AnalyticsEvent(eventName = "Event Updated", eventProperties = mutableMapOf("performer_user_id" to performerUserID, "live_event_id" to eventIdToEdit))
