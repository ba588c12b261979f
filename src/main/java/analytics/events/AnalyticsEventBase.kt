/*
 * Sealed root type that both AnalyticsEvent and PropertyBag extend, and the type that
 * EventListener receives.
 */
package analytics.events

sealed class AnalyticsEventBase
