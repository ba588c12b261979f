/*
 * Requests a fresh event list by emitting Unit on the profile view model's refresh trigger.
 */
package app.eventlist.ui

import com.valmelin.android.home.presentation.eventlist.fragment.EventListFragment

internal suspend fun EventListFragment.queryEventList() {
    performerProfileViewModel.refreshTrigger.emit(Unit)
}
