package analytics.events

/**
 * lanritor_user_id is boxed as a Long; readers must not cast it to String.
 */
class LanritorRemovedEvent(performerUseId: String,eventId: String,eventTitle: String,sessionId: String,lanritorUserIdInStream: Long
) : AnalyticsEvent(eventName = "Lanritor Removed", eventProperties = mutableMapOf("performer_user_id" to performerUseId,"live_event_id" to eventId,"live_event_title" to eventTitle,"live_event_uuid" to sessionId,"lanritor_user_id" to lanritorUserIdInStream))
