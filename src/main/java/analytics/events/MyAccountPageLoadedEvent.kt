/*
 * Builds the "My Account Page Loaded" event, which carries only the performer user id.
 */
package analytics.events

class MyAccountPageLoadedEvent(performerUserID: String
) : AnalyticsEvent(eventName = "My Account Page Loaded", eventProperties = mutableMapOf("performer_user_id" to performerUserID))
