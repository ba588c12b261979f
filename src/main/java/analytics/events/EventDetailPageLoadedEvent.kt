/*
 * Builds the Event Detail Page Loaded event; every argument defaults to an empty string, so all
 * three keys are always present.
 */
package analytics.events

class EventDetailPageLoadedEvent(performerUserID: String="", liveEventID: String="", liveEventTitle: String=""):
    AnalyticsEvent(
        "Event Detail Page Loaded", eventProperties = hashMapOf(
            Pair("performer_user_id", performerUserID),
            Pair("live_event_id", liveEventID),
            Pair("live_event_title", liveEventTitle),
        )
    )
