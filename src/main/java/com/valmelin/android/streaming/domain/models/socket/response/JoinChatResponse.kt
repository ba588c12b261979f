/*
 * Holds a chat-join reply decoded from socket JSON.
 */
package com.valmelin.android.streaming.domain.models.socket.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * actionType falls back to its default when the key is absent, but any other missing key fails
 * decoding.
 */
@Serializable
data class JoinChatResponse(
    @SerialName("action_type") val actionType: String = "join_chat_success",
    val recon: Boolean,
    @SerialName("room_id") val roomId: String,
    val session: String,
    val token: String,
    val username: String
)
