/*
 * Builds "Withdraw Money Click" with the performer id and the amount stored as an Int.
 */
package analytics.events

class WithdrawMoneyClickEvent(performerUserID: String, amount:Int
) : AnalyticsEvent(
    eventName = "Withdraw Money Click",
    eventProperties = mutableMapOf("performer_user_id" to performerUserID, "amount" to amount)
)
