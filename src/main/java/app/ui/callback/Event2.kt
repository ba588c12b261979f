package app.ui.callback

import app.livechat.model.LiveChatItemModel
import calletec.chip.model.CalleTecChip
import com.valmelin.android.messaging.data.model.socket.VGLeaderboardData

/**
 * Receiver of the chat socket events: each ChatMessages event passes itself to onEvent of an
 * EventListener, which hands its rows, gifts and leaderboard to this receiver.
 */
interface Event2 {
    fun addMessage(obj: LiveChatItemModel)
    fun addPublicMessage(sender: String, message: String)
    fun setLeaderboard(leaderboardData: VGLeaderboardData)
    fun handlePaidGiftFromUser(calleTecChip: CalleTecChip)
    fun handlePaidGiftFromHistory(calleTecChip: CalleTecChip)
}
