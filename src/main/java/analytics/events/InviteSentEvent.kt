package analytics.events

/**
 * lanritorUserId stays a Long in the map while the other ids are strings.
 */
class InviteSentEvent(performerUserId: String,eventId: String,eventTitle: String,performerSessionId: String,inviteeUserId: Long
) : AnalyticsEvent(eventName = "Invite Sent", eventProperties = mutableMapOf("performer_user_id" to performerUserId, "live_event_id" to eventId, "live_event_title" to eventTitle, "live_event_uuid" to performerSessionId, "lanritor_user_id" to inviteeUserId))
