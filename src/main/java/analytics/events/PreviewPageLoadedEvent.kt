/*
 * Builds "Preview Page Loaded" with the performer id, event id and title; each defaults to an
 * empty string, and there is no uuid key.
 */
package analytics.events

class PreviewPageLoadedEvent(
    performerUserID: String="", liveEventID: String="", liveEventTitle: String=""
) : AnalyticsEvent(
    eventName = "Preview Page Loaded", eventProperties = mutableMapOf(
        "performer_user_id" to performerUserID,
        "live_event_id" to liveEventID,
        "live_event_title" to liveEventTitle
    )
)
