/*
 * Builds the "Logout Click" event, which carries only the performer user id.
 */
package analytics.events

class LogoutClickEvent(performerUserID: String
) : AnalyticsEvent(eventName = "Logout Click", eventProperties = mutableMapOf("performer_user_id" to performerUserID))
