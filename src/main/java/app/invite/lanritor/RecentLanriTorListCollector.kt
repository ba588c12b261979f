/*
 * While the fragment is resumed, this collects the invited user ids and copies them onto the
 * search view model. It then reruns the search with the current input text, so the results reflect
 * the latest invites.
 */
package app.invite.lanritor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

internal fun InviteLanriTorFragment.collectRecentlyInvitedLanriTorList() {
    lifecycleScope.launch {
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            inviteViewModel.invitedUserIds.collect {
                val viewModel = requireSearchViewModel()
                viewModel.invitedUserIds = it
                // The query text is unchanged, so the search runs again only to apply the new ids.
                viewModel.search(searchInput.currentText.toString())
                Timber.d("currently inviting cohosts ${ it }")

            }
        }
    }
}
