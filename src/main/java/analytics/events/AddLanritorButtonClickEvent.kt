/*
 * Builds the "Add Lanritor Button Click" analytics event, storing the performer user id and the
 * live event's id, title and uuid as string properties.
 */
package analytics.events

class AddLanritorButtonClickEvent(performerUserID: String,liveEventID: String,liveEventTitle: String,liveEventUUID: String
) : AnalyticsEvent(
    eventName = "Add Lanritor Button Click", eventProperties = mutableMapOf(
        "performer_user_id" to performerUserID,
        "live_event_id" to liveEventID,
        "live_event_title" to liveEventTitle,
        "live_event_uuid" to liveEventUUID
    )
)
