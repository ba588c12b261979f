package analytics.events

/**
 * Same five keys as LanritorLeaveEvent and LanritorRemovedEvent; only the event name differs.
 */
class LanritorJoinedEvent(performerUseId: String,eventId: String,eventTitle: String,sessionId: String,lanritorUserIdInStream: Long
) : AnalyticsEvent(eventName = "Lanritor Joined", eventProperties = mutableMapOf("performer_user_id" to performerUseId,"live_event_id" to eventId,"live_event_title" to eventTitle,"live_event_uuid" to sessionId,"lanritor_user_id" to lanritorUserIdInStream))
