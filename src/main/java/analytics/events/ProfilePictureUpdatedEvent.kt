package analytics.events

/**
 * Sent after a new profile picture is uploaded; like UserProfileEditedEvent it carries only
 * performer_user_id.
 */
class ProfilePictureUpdatedEvent(performerUserID: String
) : AnalyticsEvent(eventName = "Profile Picture Updated", eventProperties = mutableMapOf("performer_user_id" to performerUserID))
