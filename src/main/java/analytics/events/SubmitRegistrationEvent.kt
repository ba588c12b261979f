/*
 * Builds "Submit Registration", whose only property is the source; it has no user id.
 */
package analytics.events

class SubmitRegistrationEvent(source: String
) : AnalyticsEvent(eventName = "Submit Registration", eventProperties = mutableMapOf("source" to source))
