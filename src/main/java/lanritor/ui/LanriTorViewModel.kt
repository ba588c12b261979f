/*
 * Keeps the host list and a status pair for each user as state flows for the UI. onStatusChanged
 * replaces the pair's second element and onStatusCleared replaces its first. After either change,
 * a read-only copy of the whole map goes to combinedStatusFlow.
 */
package lanritor.ui

import androidx.lifecycle.ViewModel
import app.chat.listener.ChatStatusListener
import app.chat.status.MediaStatus
import com.valmelin.android.lanritor.data.socket.HostListItem
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

class LanriTorViewModel : ViewModel(), ChatStatusListener {

    val hostListFlow: MutableStateFlow<List<HostListItem>> = MutableStateFlow(emptyList())
    var selectedHost: HostListItem? = null
    var previousHost: HostListItem? = null

    /**
     * Neither listener method adds keys, so a user's statuses change only after a pair for that id
     * is in this map.
     */
    val audioVideoStates: MutableMap<Int, Pair<MediaStatus, MediaStatus>> = mutableMapOf()
    val combinedStatusFlow: MutableStateFlow<Map<Int, Pair<MediaStatus, MediaStatus>>> = MutableStateFlow(
        emptyMap()
    )

    override fun onStatusChanged(userId: Int, status: MediaStatus) {
        val statusPair = audioVideoStates[userId]
        // Returns early when the status is unchanged. For an unknown user nothing is stored, but a
        // copy of the map is still published.
        if (statusPair?.second == status) return
        Timber.d("AGORA: on lanritor audio update state $status")
        statusPair?.let {
            audioVideoStates[userId] = it.first to status
        }
        combinedStatusFlow.value = audioVideoStates.toMap()
    }

    override fun onStatusCleared(userId: Int, status: MediaStatus) {
        val statusPair = audioVideoStates[userId]
        if (statusPair?.first == status) return
        Timber.d("AGORA: on lanritor video update state $status")
        statusPair?.let {
            audioVideoStates[userId] = status to it.second
        }
        combinedStatusFlow.value = audioVideoStates.toMap()
    }
}
