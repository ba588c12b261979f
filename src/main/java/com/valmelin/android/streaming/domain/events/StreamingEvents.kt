/*
 * Defines streaming socket event payloads as serializable data classes under one sealed parent, so
 * a when over an event can cover every kind exhaustively. SerialName maps JSON keys that differ
 * from property names.
 */
package com.valmelin.android.streaming.domain.events

import com.valmelin.android.lanritor.data.socket.HostListItem
import com.valmelin.android.streaming.domain.models.socket.response.ActiveUser
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

sealed class StreamingEvents {

    /**
     * Only appid has an explicit key; the other JSON keys match the property names.
     */
    @Serializable
    data class PublishTokenEvent(
        val accId: String,
        @SerialName("appid")
        val appid: String,
        val channel: String,
        val token: String,
        val tokenUser: String,
        val uid: Int
    ) : StreamingEvents()


    @Serializable
    data class ChatRoomJoinInfoEvent(
        @SerialName("room_id")
        val roomId: String,
        val token: String
    ) : StreamingEvents()

    /**
     * A missing error key decodes to null, but search_results must be present.
     */
    @Serializable
    data class SearchActiveUsersEvent(
        val query: String,
        val error: String? = null,
        @SerialName("search_results")
        val searchResults: List<ActiveUser>
    ) : StreamingEvents()

    @Serializable
    data class HostListUpdateEvent(
        @SerialName("host_list")
        val hostList: List<HostListItem>
    ) : StreamingEvents()

    /**
     * Absent action_type decodes to performer_invite_lanritor; userid, timeout and error are
     * required.
     */
    @Serializable
    data class InviteUserAsLanriTorResponse(
        @SerialName("action_type") val actionType: String = "performer_invite_lanritor",
        @SerialName("userid") val userIdToInvite: Long,
        @SerialName("timeout") val timeoutSeconds: Int,
        val error: String
    ) : StreamingEvents()


    /**
     * Same shape as the invite response without timeout; action_type defaults to
     * performer_kick_lanritor.
     */
    @Serializable
    data class KickLanriTorResponse(
        @SerialName("action_type") val actionType: String = "performer_kick_lanritor",
        @SerialName("userid") val userIdToInvite: Long,
        val error: String
    ) : StreamingEvents()
}
