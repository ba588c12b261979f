/*
 * Click listener that opens the performer dashboard URL read from remote config, logging an
 * analytics event first.
 */
package app.di.providers

import android.view.View
import com.valmelin.android.streaming.ui.StreamingActivity
import com.valmelin.android.remoteconfig.di.component.ConfigComponent
import analytics.events.DashboardLinkClickEvent

class PerformerDashboardClickListener(
    val activity: StreamingActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The cast throws ClassCastException unless the application object implements
        // ConfigComponent.
        val url = (activity.applicationContext as ConfigComponent).remoteConfig()
            .getString("performer_dashboard_url", "https://streaming-portal.example/performer/")
        activity.trackEvent(DashboardLinkClickEvent("Streaming Page"))
        activity.intentNavigator.openUrl(url, activity)
    }
}
