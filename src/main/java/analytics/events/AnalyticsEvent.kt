package analytics.events

/**
 * Open so named events subclass it; all three destination flags default true.
 */
open class AnalyticsEvent(
    val eventName: String,
    val eventProperties: Map<String, Any?>,
    val isAppsFlyerEnabled: Boolean = true,
    val isFacebookEnabled: Boolean = true,
    val isFirebaseEnabled: Boolean = true
) : AnalyticsEventBase() {

}
