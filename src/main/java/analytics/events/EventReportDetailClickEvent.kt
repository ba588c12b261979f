/*
 * Builds the "Event Report Detail Click" event, which carries only the performer user id.
 */
package analytics.events

class EventReportDetailClickEvent(performerUserID: String
) : AnalyticsEvent(
    eventName = "Event Report Detail Click",
    eventProperties = mutableMapOf("performer_user_id" to performerUserID, )
)
