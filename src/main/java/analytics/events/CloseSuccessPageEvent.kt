/*
 * Builds the "Close Success Page" event, which carries only the performer user id.
 */
package analytics.events

class CloseSuccessPageEvent(performerUserID: String
) : AnalyticsEvent(
    eventName = "Close Success Page", eventProperties = mutableMapOf(
        "performer_user_id" to performerUserID
    )
)
