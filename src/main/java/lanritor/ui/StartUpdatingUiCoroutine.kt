/*
 * Combines the host list with the status map and hands the wrapped items to the fragment's epoxy
 * controller whenever either flow emits.
 */
package lanritor.ui

import app.chat.status.MediaStatus
import app.lanritor.state.HostListItemStatusWrapper
import com.valmelin.android.lanritor.LiveStreamLanriTorFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class StartUpdatingUiCoroutine constructor(private val fragment: LiveStreamLanriTorFragment) {
    /**
     * State flows never complete, so this call returns only when its coroutine is cancelled.
     */
    suspend fun run() {
        fragment.lanriTorViewModel.apply {
            combine(hostListFlow, combinedStatusFlow) { hostListItems, statuses ->
                hostListItems.map { hostListItem ->
                    statuses[hostListItem.userIdInAgoraChannel].let {
                        // A host with no map entry shows MUTED for both video and audio. The
                        // pair's first element is video and its second is audio.
                        HostListItemStatusWrapper(
                                item = hostListItem,
                                videoStatus = it?.first ?: MediaStatus.MUTED,
                                audioStatus = it?.second ?: MediaStatus.MUTED
                        )
                    }
                }
            }.collectLatest { hostListItems ->
                fragment.epoxyController.setData(hostListItems)
            }
        }
    }
}
