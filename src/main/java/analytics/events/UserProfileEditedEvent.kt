/*
 * Builds the "User Profile Edited" event, which carries only the performer user id.
 */
package analytics.events

class UserProfileEditedEvent(performerUserID: String
) : AnalyticsEvent(
    eventName = "User Profile Edited", eventProperties = mutableMapOf(
        "performer_user_id" to performerUserID
    )
)
