package analytics.events

/**
 * Map keys keep insertion order, since mutableMapOf returns a LinkedHashMap.
 */
class LanritorLeaveEvent(performerUserID: String,liveEventID: String,liveEventTitle: String,liveEventUUID: String,lanritorUserId: Long
) : AnalyticsEvent(eventName = "Lanritor Leave", eventProperties = mutableMapOf("performer_user_id" to performerUserID, "live_event_id" to liveEventID, "live_event_title" to liveEventTitle, "live_event_uuid" to liveEventUUID, "lanritor_user_id" to lanritorUserId))
