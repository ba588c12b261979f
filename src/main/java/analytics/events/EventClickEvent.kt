/*
 * Builds the Event Click analytics event from the performer id, live event id and live event
 * title.
 */
package analytics.events

class EventClickEvent(performerUserID: String, liveEventID: String, liveEventTitle: String):
    AnalyticsEvent(
        "Event Click", eventProperties = hashMapOf(
            Pair("performer_user_id", performerUserID),
            Pair("live_event_id", liveEventID),
            Pair("live_event_title", liveEventTitle),
        )
    )
