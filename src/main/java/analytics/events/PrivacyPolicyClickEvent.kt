/*
 * Builds the "Privacy Policy Click" event with an empty property map.
 */
package analytics.events

class PrivacyPolicyClickEvent : AnalyticsEvent(
    eventName = "Privacy Policy Click",
    eventProperties = mutableMapOf()
)
