/*
 * When invoked, it asks the event details fragment to check permissions and start the stream.
 */
package app.eventdetails.events

import com.valmelin.android.home.presentation.details.fragment.EventDetailsFragment

class EventDetailsReloadAction(private val fragment: EventDetailsFragment): () -> Unit {
    override fun invoke() {
        fragment.checkPermissionsAndStartStream()
    }
}
