/*
 * Models the socket request inviting a user by numeric id, keyed as action_type and userid, with a
 * fixed default action type and value equality over both fields.
 */
package com.valmelin.android.streaming.domain.models.socket.request.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class InviteUserAsLanriTorMessage(
    @SerialName("action_type")
    val actionType: String = "performer_invite_lanritor",
    @SerialName("userid")
    val userIdToInvite: Long
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InviteUserAsLanriTorMessage) return false
        return actionType == other.actionType && userIdToInvite == other.userIdToInvite
    }

    override fun hashCode(): Int {
        var result = actionType.hashCode()
        // For userIdToInvite 5, Long hashing gives 5, so the result is 31 times the action type's
        // hash plus 5.
        result = 31 * result + userIdToInvite.hashCode()
        return result
    }

    override fun toString(): String {
        return "InviteUserAsLanriTorMessage(actionType=$actionType, userIdToInvite=$userIdToInvite)"
    }
}
