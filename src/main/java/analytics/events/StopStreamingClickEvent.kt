/*
 * Builds the Stop Streaming Click event with performer id, live event id and title, each
 * defaulting to an empty string.
 */
package analytics.events

class StopStreamingClickEvent(performerUserID: String="", liveEventID: String="", liveEventTitle: String=""):
    AnalyticsEvent(
            "Stop Streaming Click", eventProperties = hashMapOf(
            Pair("performer_user_id", performerUserID),
            Pair("live_event_id", liveEventID),
            Pair("live_event_title", liveEventTitle)
    )
    )
