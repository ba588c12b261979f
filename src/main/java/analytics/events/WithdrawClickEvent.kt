/*
 * Builds the "Withdraw Click" event, which carries only the performer user id.
 */
package analytics.events

class WithdrawClickEvent(performerUserID: String
) : AnalyticsEvent(eventName = "Withdraw Click", eventProperties = mutableMapOf("performer_user_id" to performerUserID))
