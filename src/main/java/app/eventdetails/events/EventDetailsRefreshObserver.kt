/*
 * When the observed flag becomes true, the event details are queried again with the event id kept
 * in the state view model.
 */
package app.eventdetails.events

import androidx.lifecycle.Observer
import com.valmelin.android.home.presentation.details.fragment.EventDetailsFragment

class EventDetailsRefreshObserver<T : Boolean>(private val fragment:EventDetailsFragment): Observer<T> {
    override fun onChanged(it: T) {
        if (it) {
            fragment.queryEventDetails(fragment.eventDetailsStateViewModel.eventId)
        }
    }
}
