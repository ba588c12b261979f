/*
 * Builds the "Add New Bank Click" event, which carries only the performer user id.
 */
package analytics.events

class AddNewBankClickEvent(performerUserID: String
) : AnalyticsEvent(
    eventName = "Add New Bank Click", eventProperties = mutableMapOf(
        "performer_user_id" to performerUserID
    )
)
