/*
 * Builds the Start Stream Click event. The camera code becomes text: 0 gives "rear" and any other
 * value, for example 1, gives "front". All arguments have defaults.
 */
package analytics.events

class StartStreamClickEvent(performerUserID: String="", liveEventID: String="", liveEventTitle: String="", camera: Int=0, orientation: String=""):
        AnalyticsEvent(
                "Start Stream Click", eventProperties = hashMapOf(
                Pair("performer_user_id", performerUserID),
                Pair("live_event_id", liveEventID),
                Pair("live_event_title", liveEventTitle),
                Pair("camera", if(camera==0) "rear" else "front"),
                Pair("orientation", orientation)
        )
                )
