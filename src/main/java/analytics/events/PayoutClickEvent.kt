/*
 * Builds the "Payout Click" event, which carries only the performer user id.
 */
package analytics.events

class PayoutClickEvent(performerUserID: String
) : AnalyticsEvent(eventName = "Payout Click", eventProperties = mutableMapOf("performer_user_id" to performerUserID))
