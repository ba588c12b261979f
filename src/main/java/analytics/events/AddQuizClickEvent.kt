/*
 * Builds the "Add Quiz Click" event, which carries only the performer user id.
 */
package analytics.events

class AddQuizClickEvent(performerUserID: String
) : AnalyticsEvent(eventName = "Add Quiz Click", eventProperties = mutableMapOf("performer_user_id" to performerUserID))
