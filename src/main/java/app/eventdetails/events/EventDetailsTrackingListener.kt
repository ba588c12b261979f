/*
 * For each share option the user picks, this listener builds a ShareEventClickEvent and sends it
 * to the fragment's events tracker. The event holds the current profile username, the event id
 * from the state view model, the detail model's title and the chosen option's label, in that
 * order.
 */
package app.eventdetails.events

import analytics.events.ShareEventClickEvent
import app.share.dialog.ShareDialog
import com.valmelin.android.home.presentation.details.fragment.EventDetailsFragment
import com.valmelin.android.data.models.profile.PerformerProfileModel
import kotlinx.coroutines.flow.StateFlow
import share.option.ShareOptionItem

class EventDetailsTrackingListener(private val fragment: EventDetailsFragment): ShareDialog.ShareOptionListener {
    override fun onOptionSelected(item: ShareOptionItem) {
        // The current value of the profile flow is read directly, and an empty string is used when
        // there is no profile or username.
        val streamPider = (fragment.streamViewModel.performerProfileFlow as StateFlow<PerformerProfileModel?>).value?.userName
            ?: ""
        val streamId = fragment.eventDetailsStateViewModel.eventId
        val channelId = fragment.detailModel.title
        val source = item.label
        val shareEventClickEvent = ShareEventClickEvent(streamPider, streamId, channelId, source)
        fragment.valmeLinEventsTracker.onEvent(shareEventClickEvent)
    }
}
