/*
 * Builds the "Payout No Access" event, which carries only the performer user id.
 */
package analytics.events

class PayoutNoAccessEvent(performerUserID: String
) : AnalyticsEvent(eventName = "Payout No Access", eventProperties = mutableMapOf("performer_user_id" to performerUserID))
