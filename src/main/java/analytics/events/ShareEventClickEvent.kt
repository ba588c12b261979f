/*
 * Builds the Share Event Click event with performer id, live event id and title, and the share
 * destination under the key target.
 */
package analytics.events

class ShareEventClickEvent(performerUserID: String, liveEventID: String, liveEventTitle: String, target: String):
    AnalyticsEvent(
        "Share Event Click", eventProperties = hashMapOf(
            Pair("performer_user_id", performerUserID),
            Pair("live_event_id", liveEventID),
            Pair("live_event_title", liveEventTitle),
            Pair("target", target)
        )
    )
