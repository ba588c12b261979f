/*
 * Builds the "Verify Bank Click" event, which carries only the performer user id.
 */
package analytics.events

class VerifyBankClickEvent(performerUserID: String
) : AnalyticsEvent(eventName = "Verify Bank Click", eventProperties = mutableMapOf("performer_user_id" to performerUserID))
