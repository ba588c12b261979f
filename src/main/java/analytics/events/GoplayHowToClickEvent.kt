/*
 * Builds the "Goplay How To Click" event, which carries only the performer user id.
 */
package analytics.events

class GoplayHowToClickEvent(performerUserID: String
) : AnalyticsEvent(eventName = "Goplay How To Click", eventProperties = mutableMapOf("performer_user_id" to performerUserID))
