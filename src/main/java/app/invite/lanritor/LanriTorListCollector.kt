/*
 * Keeps the invite screen in step with the host list while the fragment is resumed. It sets the
 * subtitle to the co-host count. It then hands the co-host ids to searchViewModel and reruns the
 * current search text, so shown statuses update.
 */
package app.invite.lanritor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.valmelin.android.R
import com.valmelin.android.lanritor.data.socket.HostListItem
import kotlinx.coroutines.flow.collect

internal class LanriTorListCollector(val fragment: InviteLanriTorFragment) {
    suspend fun collectLanriTorList() {
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            fragment.inviteViewModel.hostList.collect { lanriTorList ->
                with(fragment.binding) {
                    // An empty list picks the no-cohosts hint; otherwise the list size fills the
                    // format argument, e.g. 3 hosts gives the has-cohosts string with 3.
                    subtitleText.setText(when {
                        lanriTorList.isEmpty() -> fragment.getString(R.string.co_host_search_result_hint_no_cohosts)
                        else -> fragment.getString(R.string.co_host_search_result_hint_has_cohosts, lanriTorList.size)
                    })

                    fragment.searchViewModel.apply {
                        // Set before search() so that the next reply marks current co-hosts as
                        // AlreadyLanriTor. Running the search again refreshes the statuses already
                        // shown.
                        this.lanriTorIds = lanriTorList.map { it.userIdInStream.toLong() }
                        search(searchField.currentText.toString())
                    }
                }
            }
        }
    }
}
