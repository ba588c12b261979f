/*
 * Builds "Homepage Loaded"; the id is nullable, but a null value makes !! throw.
 */
package analytics.events

class HomepageLoadedEvent(performerUserID: String?
) : AnalyticsEvent(
    eventName = "Homepage Loaded", eventProperties = mutableMapOf(
        "performer_user_id" to performerUserID!!
    )
)
