/*
 * Builds the "Payout In Progress" event, which carries only the performer user id.
 */
package analytics.events

class PayoutInProgressEvent(performerUserID: String
) : AnalyticsEvent(
    eventName = "Payout In Progress", eventProperties = mutableMapOf(
        "performer_user_id" to performerUserID
    )
)
