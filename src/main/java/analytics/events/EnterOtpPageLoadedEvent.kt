/*
 * Builds the "Enter OTP Page Loaded" event with an empty property map.
 */
package analytics.events

class EnterOtpPageLoadedEvent : AnalyticsEvent(
    eventName = "Enter OTP Page Loaded",
    eventProperties = mutableMapOf()
)
