/*
 * Builds "Payout Error" with the performer id and the error code stored as an Int.
 */
package analytics.events

class PayoutErrorEvent(performerUserID: String, errorCode:Int
) : AnalyticsEvent(
    eventName = "Payout Error",
    eventProperties = mutableMapOf("performer_user_id" to performerUserID, "error_code" to errorCode)
)
