/*
 * Builds the Resend OTP Click event, which has no properties of its own, only the tracker's common
 * ones.
 */
package analytics.events

class ResendOtpClickEvent:
    AnalyticsEvent("Resend OTP Click", eventProperties = linkedMapOf(
    ))
