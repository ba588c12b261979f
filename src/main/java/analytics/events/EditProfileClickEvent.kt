/*
 * Builds the "Edit Profile Click" event, which carries only the performer user id.
 */
package analytics.events

class EditProfileClickEvent(performerUserID: String
) : AnalyticsEvent(eventName = "Edit Profile Click", eventProperties = mutableMapOf("performer_user_id" to performerUserID))
