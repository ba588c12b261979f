package analytics.events

/**
 * lanritor_user_id is boxed as a Long; readers must not cast it to String.
 */
class LanritorRemovedEvent(performerUserID: String,liveEventID: String,liveEventTitle: String,liveEventUUID: String,lanritorUserId: Long
) : AnalyticsEvent(eventName = "Lanritor Removed", eventProperties = mutableMapOf("performer_user_id" to performerUserID,"live_event_id" to liveEventID,"live_event_title" to liveEventTitle,"live_event_uuid" to liveEventUUID,"lanritor_user_id" to lanritorUserId))
