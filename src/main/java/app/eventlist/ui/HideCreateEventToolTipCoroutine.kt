package app.eventlist.ui

import app.common.PreferenceKeys
import com.valmelin.android.home.presentation.eventlist.fragment.EventListFragment

/**
 * Suspends while the flag is written. Once stored as true, the create-event tooltip counts as
 * already shown.
 */
suspend fun hideCreateEventToolTip(eventListFragment: EventListFragment) {
    eventListFragment
        .getEventListViewModel()
        .dataStoreUtils
        .store(PreferenceKeys.hasShownCreateEditEventFtueKey, true)
}
