package app.eventlist.ui

import analytics.events.DashboardLinkClickEvent
import app.ui.util.openDashboard

internal class OpenUpcomingEventsLambda(
    private val holder: UpcomingEventListFragment
) : () -> Unit {
    override fun invoke() {
        // Reads performerProfileViewModel rather than viewModel; an absent profile yields an empty
        // name.
        val username = holder.performerProfileViewModel.profileFlow().value?.userName.orEmpty()
        holder.trackEvent(
            DashboardLinkClickEvent(
                name = username, label = "Upcoming Event"
            )
        )
        holder.navigator.openDashboard(holder.requireContext())
    }
}
