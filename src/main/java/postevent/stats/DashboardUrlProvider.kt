/*
 * Reads the dashboard URL from remote config through the application context, with a fixed
 * fallback default.
 */
package postevent.stats

import com.valmelin.android.remoteconfig.di.component.ConfigComponent

class DashboardUrlProvider(val view: PostEventStatisticsView) : () -> String {

    override fun invoke(): String = (view.context.applicationContext as ConfigComponent).remoteConfig()
        .getString("performer_dashboard_url", "https://dashboard.example/performer/")
}
