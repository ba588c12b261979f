/*
 * Builds the "Add Tip Meter Click" event, which carries only the performer user id.
 */
package analytics.events

class AddTipMeterClickEvent(performerUserID: String
) : AnalyticsEvent(
    eventName = "Add Tip Meter Click",
    eventProperties = mutableMapOf("performer_user_id" to performerUserID)
)
