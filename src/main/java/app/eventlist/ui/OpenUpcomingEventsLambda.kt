/*
 * Handles the dashboard link on the upcoming-events screen. It works like the past-events handler
 * but reads the profile from performerProfileViewModel and logs source "Upcoming Event" before
 * opening the dashboard.
 */
package app.eventlist.ui

import analytics.events.DashboardLinkClickEvent
import app.ui.util.goToDashboard

internal class OpenUpcomingEventsLambda(
    private val holder: UpcomingEventListFragment
) : () -> Unit {
    override fun invoke() {
        val username = holder.performerProfileViewModel.performerProfileFlow.value?.userName.orEmpty()
        holder.trackEvent(
            DashboardLinkClickEvent(
                performerUserID = username, source = "Upcoming Event"
            )
        )
        holder.intentNavigator.goToDashboard(holder.requireContext())
    }
}
