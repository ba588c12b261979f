/*
 * On construction, initialises the shared AppsFlyerLib instance with the configured dev key and no
 * listener, then starts tracking for the application.
 */
package analytics.events

import android.app.Application
import com.appsflyer.AppsFlyerLib

class AppsFlyerTracker(val application: Application,analyticsConfig: AnalyticsConfig) {
    val appsFlyerLib: AppsFlyerLib = AppsFlyerLib.getInstance()

    init {
        
        appsFlyerLib.init(analyticsConfig.appFlyerDevKey, null, application)
        appsFlyerLib.startTracking(application)
    }
}
