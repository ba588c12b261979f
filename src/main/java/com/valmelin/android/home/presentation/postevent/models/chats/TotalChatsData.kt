/*
 * Reads the chat stats payload from snake_case JSON keys and exposes it as a stat item for the
 * post-event grid.
 */
package com.valmelin.android.home.presentation.postevent.models.chats

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import postevent.holder.StatItemHolder
import postevent.model.StatItem

@Serializable
data class TotalChatsData(
    @SerialName("total_chat_messages")
    val totalChatMessages: Int,
    @SerialName("total_users_chatting")
    val totalUsersChatting: Int
) : StatItemHolder {
    /**
     * Only the message total goes into the item; totalUsersChatting is not passed on.
     */
    override fun getStatItem(): StatItem = StatItem.TotalChats(totalChatMessages)
}
