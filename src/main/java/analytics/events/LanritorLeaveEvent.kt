/*
 * Builds "Lanritor Leave" with the performer id, event id and title, the session id under
 * live_event_uuid, and lanritor_user_id kept as a Long.
 */
package analytics.events

class LanritorLeaveEvent(performerUseId: String,eventId: String,eventTitle: String,sessionId: String,lanritorUserIdInStream: Long
) : AnalyticsEvent(eventName = "Lanritor Leave", eventProperties = mutableMapOf("performer_user_id" to performerUseId, "live_event_id" to eventId, "live_event_title" to eventTitle, "live_event_uuid" to sessionId, "lanritor_user_id" to lanritorUserIdInStream))
