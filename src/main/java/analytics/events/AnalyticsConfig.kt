/*
 * Holds analytics setup: a debug switch, four destination flags that default to true, the required
 * AppsFlyer and CleverTap credentials, a mutable customer id and email, and listeners, which
 * default to an empty list.
 */
package analytics.events

data class AnalyticsConfig (
    val debug: Boolean = false,
    val isCleverTapEnabled: Boolean = true,
    val isAppsFlyerEnabled: Boolean = true,
    val isFacebookEnabled: Boolean = true,
    val isFirebaseEnabled: Boolean = true,
    val appFlyerDevKey: String,
    val cleverTapAccountId:String,
    val cleverTapAccountToken:String,
    val appsflyerKey: String? = null,
    var customerId: String? = "",
    var customerEmail:String? = "",
    val trackers:List<EventListener> = listOf()
)
