/*
 * Holds the live chat state: plain chat messages wait in a queue and are drained into the
 * observable publicMessages list a few at a time, while every other item goes straight in. Gift
 * events pass through two shared flows, and leaderboard updates through a state flow. The dequeue
 * loop starts in init and schedules its own next pass. Each pass stores its coroutine in
 * publicMessageJob so that onCleared can cancel it.
 */
package app.chat.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livechat.model.LiveChatItemModel
import app.livechat.model.LiveChatMessageModel
import app.ui.callback.Event2
import com.valmelin.android.messaging.data.model.socket.VGLeaderboardData
import calletec.chip.model.CalleTecChip
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import androidx.databinding.ObservableArrayList
import kotlin.math.min

class LiveStreamPublicChatViewModel: ViewModel(), Event2 {

    /**
     * Replaced on every pass of the dequeue loop, so it refers to the pass that is pending or
     * running.
     */
    var publicMessageJob: Job? = null

    val publicMessages = ObservableArrayList<LiveChatItemModel>().apply {
        ensureCapacity(PUBLIC_MESSAGES_LIMIT)
    }
    /**
     * Buffer for LiveChatMessageModel items waiting to be shown; being private, it is touched only
     * by addMessage and the dequeue loop.
     */
    private val publicMessageQueue by lazy { ArrayList<LiveChatMessageModel>(50) }
    val senderMessages: ObservableArrayList<Pair<String, String>> by lazy { ObservableArrayList<Pair<String, String>>() }
    val userGetGiftChannel: MutableSharedFlow<CalleTecChip> = MutableSharedFlow()
    val historyGiftChannel: MutableSharedFlow<CalleTecChip> = MutableSharedFlow()
    val leaderboardState: MutableStateFlow<VGLeaderboardData?> = MutableStateFlow(null)

    init {
        startPublicMessageDequeueJob()
    }
    override fun onCleared() {
        val job = publicMessageJob
        if (job != null) {
            job.cancel()
            publicMessageJob = null
        }
    }


    override fun setLeaderboard(leaderboardData: VGLeaderboardData) {
        leaderboardState.value = leaderboardData
    }

    override fun handlePaidGiftFromHistory(calleTecChip: CalleTecChip) {
        // The emit runs in its own coroutine because it suspends; with no collector attached, the
        // gift is not kept by this flow.
        viewModelScope.launch {
            historyGiftChannel.emit(calleTecChip)
        }
    }
    override fun handlePaidGiftFromUser(calleTecChip: CalleTecChip) {
        viewModelScope.launch {
            userGetGiftChannel.emit(calleTecChip)
        }
    }

    override fun addMessage(obj: LiveChatItemModel){
        // Chat messages are paced through the queue, while any other item type is appended
        // immediately.
        when(obj) {
            is LiveChatMessageModel -> {
                publicMessageQueue.add(obj)
            }
            else -> {
                publicMessages.add(obj)
            }
        }
    }

    override fun addPublicMessage(sender: String, message: String) {
        senderMessages.add(Pair(sender, message))
    }

    // Moves up to three queued messages into the public list every 500 ms
    fun startPublicMessageDequeueJob() {
        publicMessageJob = viewModelScope.launch {
            // Drops the oldest 50 before the list could pass the limit, e.g. 198 + 3 = 201 > 200
            // leaves 148; the size is at least 198 here, so the 50-item range always exists.
            if (publicMessages.size + 3 > PUBLIC_MESSAGES_LIMIT) {
                publicMessages.subList(0, 50).clear()
            }
            if (publicMessageQueue.isNotEmpty()) {
                // subList is a view, so clearing it after copying removes exactly the moved
                // messages from the front of the queue; min keeps the range valid when fewer than
                // three are waiting.
                val list = publicMessageQueue.subList(
                    0, min(3, publicMessageQueue.size)
                )
                publicMessages.addAll(list)
                list.clear()
            }
            delay(500)
            // Launches a fresh coroutine for the next pass and stores its job; the current
            // coroutine then finishes.
            startPublicMessageDequeueJob()
        }
    }

    companion object {
        /**
         * Maximum number of chat messages held in the view model
         */
        private const val PUBLIC_MESSAGES_LIMIT = 200
    }


}
