/*
 * Builds "Dashboard Link Click"; the user id defaults to empty and source defaults to "Home Page".
 */
package analytics.events

class DashboardLinkClickEvent(performerUserID: String="", source: String="Home Page"
) : AnalyticsEvent(
    eventName = "Dashboard Link Click",
    eventProperties = mutableMapOf("performer_user_id" to performerUserID, "source" to source)
)
