/*
 * Models the socket request that authenticates a chat room session: chat type, room id, token and
 * reconnection flag, keyed as ct, room_id, token and recon, with value equality over all four.
 */
package com.valmelin.android.streaming.domain.models.socket.request.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under default kotlinx.serialization settings, a chatType still at its default 10 is not encoded,
 * so ct may be absent from the JSON.
 */
@Serializable
class ChatRoomAuthMsg(
    @SerialName("ct")
    val chatType: Int = 10,
    @SerialName("room_id")
    val roomId: String,
    val token: String,
    @SerialName("recon")
    val isAReconnection: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatRoomAuthMsg) return false
        return chatType == other.chatType &&
                roomId == other.roomId &&
                token == other.token &&
                isAReconnection == other.isAReconnection
    }

    override fun hashCode(): Int {
        var result = chatType.hashCode()
        result = 31 * result + roomId.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + (if (isAReconnection) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ChatRoomAuthMsg(ct=$chatType, roomId=$roomId, token=$token, isAReconnection=$isAReconnection)"
    }

}
