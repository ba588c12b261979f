package app.eventlist.ui

import analytics.events.DashboardLinkClickEvent
import app.ui.util.openDashboard

internal class OpenPastEventsLambda(
    private val holder: PastEventListFragment
) : () -> Unit {
    override fun invoke() {
        // A missing profile gives an empty name, so the click is still tracked before navigating.
        val username = holder.viewModel.profileFlow().value?.userName.orEmpty()
        holder.trackEvent(
            DashboardLinkClickEvent(
                name = username, label = "Past Event"
            )
        )
        holder.navigator.openDashboard(holder.requireContext())
    }
}
