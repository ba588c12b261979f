/*
 * Builds the "Payout History Click" event, which carries only the performer user id.
 */
package analytics.events

class PayoutHistoryClickEvent(performerUserID: String
) : AnalyticsEvent(
    eventName = "Payout History Click", eventProperties = mutableMapOf(

        "performer_user_id" to performerUserID))
