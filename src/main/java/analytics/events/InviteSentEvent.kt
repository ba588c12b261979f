package analytics.events

/**
 * lanritorUserId stays a Long in the map while the other ids are strings.
 */
class InviteSentEvent(performerUserID: String,liveEventID: String,liveEventTitle: String,liveEventUUID: String,lanritorUserId: Long
) : AnalyticsEvent(eventName = "Invite Sent", eventProperties = mutableMapOf("performer_user_id" to performerUserID, "live_event_id" to liveEventID, "live_event_title" to liveEventTitle, "live_event_uuid" to liveEventUUID, "lanritor_user_id" to lanritorUserId))
