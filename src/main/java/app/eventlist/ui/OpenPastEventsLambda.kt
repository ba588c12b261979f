/*
 * Handles the dashboard link on the past-events screen. It logs a dashboard click with source
 * "Past Event" and the performer's user name, empty when no profile is loaded, then opens the
 * dashboard.
 */
package app.eventlist.ui

import analytics.events.DashboardLinkClickEvent
import app.ui.util.goToDashboard

internal class OpenPastEventsLambda(
    private val holder: PastEventListFragment
) : () -> Unit {
    override fun invoke() {
        val username = holder.viewModel.performerProfileFlow.value?.userName.orEmpty()
        holder.trackEvent(
            DashboardLinkClickEvent(
                performerUserID = username, source = "Past Event"
            )
        )
        holder.intentNavigator.goToDashboard(holder.requireContext())
    }
}
