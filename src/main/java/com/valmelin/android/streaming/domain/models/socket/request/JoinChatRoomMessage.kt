/*
 * Models the join-chat-room socket request for kotlinx.serialization, mapping actionType to the
 * key action_type.
 */
package com.valmelin.android.streaming.domain.models.socket.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JoinChatRoomMessage(
    @SerialName("action_type") val actionType: String = "join_chat_room",
    val username: String ,
    val iat: Long,
    val recon: Boolean,
)
