package analytics.events

/**
 * Open so named events subclass it; all four destination flags default true. The tracker adds
 * its shared properties to eventProperties in place.
 */
open class AnalyticsEvent(
    val eventName: String,
    val eventProperties: MutableMap<String, Any?>,
    val isCleverTapEnabled: Boolean = true,
    val isAppsFlyerEnabled: Boolean = true,
    val isFacebookEnabled: Boolean = true,
    val isFirebaseEnabled: Boolean = true
) : AnalyticsEventBase() {

}
