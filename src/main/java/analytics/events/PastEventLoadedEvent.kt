/*
 * Builds the "Past Event Loaded" event, which carries only the performer user id.
 */
package analytics.events

class PastEventLoadedEvent(performerUserID: String
) : AnalyticsEvent(eventName = "Past Event Loaded", eventProperties = mutableMapOf("performer_user_id" to performerUserID))
