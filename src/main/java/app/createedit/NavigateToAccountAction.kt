package app.createedit

import analytics.events.DashboardLinkClickEvent
import app.ui.util.openDashboard
import com.valmelin.android.home.presentation.createedit.CreateOrEditEventFragment

class NavigateToAccountAction(private val fragment: CreateOrEditEventFragment) : () -> Unit {
    override fun invoke() {
        // Tracks the click before opening the dashboard, so it is logged even if opening fails.
        fragment.trackEvent(DashboardLinkClickEvent(linkName = "My Account"))
        fragment.navigator.openDashboard(fragment.requireContext())
    }
}
