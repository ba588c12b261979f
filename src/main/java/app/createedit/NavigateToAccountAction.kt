/*
 * Click action that records a dashboard link click with the source "My Account", then opens the
 * dashboard through the fragment's intent navigator.
 */
package app.createedit

import analytics.events.DashboardLinkClickEvent
import app.ui.util.goToDashboard
import com.valmelin.android.home.presentation.createedit.CreateOrEditEventFragment

class NavigateToAccountAction(private val fragment: CreateOrEditEventFragment) : () -> Unit {
    override fun invoke() {
        fragment.trackEvent(DashboardLinkClickEvent(source = "My Account"))
        fragment.intentNavigator.goToDashboard(fragment.requireContext())
    }
}
