/*
 * Handles a clone request for a past event. It navigates to the edit screen in "EDIT_AS_NEW_EVENT"
 * mode with that event's id, then logs a clone-click event tagged with the performer's user name,
 * or an empty name when no profile is loaded.
 */
package app.eventlist.ui

import analytics.events.CloneClickEvent
import androidx.navigation.fragment.findNavController
import com.valmelin.android.home.presentation.eventlist.models.EventModel

internal class OpenEditEventLambda(
    private val holder: PastEventListFragment
) : (EventModel) -> Unit {
    override fun invoke(event: EventModel) {
        val directions = EventListFragmentDirections.newCreateOrEditAction(
            "EDIT_AS_NEW_EVENT",
            event.id
        )
        // Navigation goes through the parent fragment's controller, so requireParentFragment
        // throws if holder has no parent fragment.
        holder.requireParentFragment().findNavController().navigate(directions)
        holder.trackEvent(
            CloneClickEvent(performerUserID = holder.viewModel.performerProfileFlow.value?.userName.orEmpty())
        )
    }
}
