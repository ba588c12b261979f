package analytics.events

/**
 * Same five keys as LanritorLeaveEvent and LanritorRemovedEvent; only the event name differs.
 */
class LanritorJoinedEvent(performerUserID: String,liveEventID: String,liveEventTitle: String,liveEventUUID: String,lanritorUserId: Long
) : AnalyticsEvent(eventName = "Lanritor Joined", eventProperties = mutableMapOf("performer_user_id" to performerUserID,"live_event_id" to liveEventID,"live_event_title" to liveEventTitle,"live_event_uuid" to liveEventUUID,"lanritor_user_id" to lanritorUserId))
