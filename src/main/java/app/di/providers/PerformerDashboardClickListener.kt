package app.di.providers

import android.view.View
import com.valmelin.android.streaming.ui.StreamingActivity
import app.remoteconfig.di.component.ConfigComponent
import analytics.events.DashboardLinkClickEvent

class PerformerDashboardClickListener(
    val activity: StreamingActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Reads the URL from remote config, with a built-in default. The application context must
        // implement ConfigComponent, or the cast throws.
        val url = (activity.applicationContext as ConfigComponent).source()
            .getString("performer_dashboard_url", "https://streaming-portal.example/performer/")
        // Tracked before navigation starts.
        activity.trackEvent(DashboardLinkClickEvent("Streaming Page"))
        activity.navigator.openUrl(url, activity)
    }
}
