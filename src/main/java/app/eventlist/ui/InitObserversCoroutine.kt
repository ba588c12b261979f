package app.eventlist.ui

import com.valmelin.android.R
import com.valmelin.android.home.presentation.eventlist.fragment.EventListFragment
import kotlinx.coroutines.flow.collect

/**
 * A null profile passes an empty display name into the format.
 */
internal suspend fun EventListFragment.initObservers() {
    eventListViewModel.performerProfileFlow.collect {
        binding.eventListTitle.text =
            getString(R.string.event_list_hello).format(it?.displayName.orEmpty())
    }
}
