/*
 * Sets the hasShownCreateEditEventFtueKey preference to true in DataStore, reaching it through the
 * fragment's view model, and suspends until the edit completes.
 */
package app.eventlist.ui

import androidx.datastore.preferences.core.edit
import app.common.PreferenceKeys
import com.valmelin.android.home.presentation.eventlist.fragment.EventListFragment

internal suspend fun hideCreateEventToolTip(eventListFragment: EventListFragment) {
    eventListFragment
        .eventListViewModel
        .dataStoreUtils
        .dataStore
        .edit { prefs -> prefs[PreferenceKeys.hasShownCreateEditEventFtueKey] = true }
}
