/*
 * Builds the "Clone Click" event, which carries only the performer user id.
 */
package analytics.events

class CloneClickEvent(performerUserID: String
) : AnalyticsEvent(eventName = "Clone Click", eventProperties = mutableMapOf("performer_user_id" to performerUserID))
