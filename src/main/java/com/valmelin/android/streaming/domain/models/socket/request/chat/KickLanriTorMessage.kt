/*
 * Models the socket request that kicks a user by numeric id, keyed as action_type and userid, with
 * a fixed default action type and value equality over both fields.
 */
package com.valmelin.android.streaming.domain.models.socket.request.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * profileIdToKick is sent under the same userid key that the invite message uses.
 */
@Serializable
class KickLanriTorMessage(
    @SerialName("action_type")
    val actionType: String = "performer_kick_lanritor",
    @SerialName("userid")
    val profileIdToKick: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KickLanriTorMessage) return false
        return actionType == other.actionType && profileIdToKick == other.profileIdToKick
    }

    override fun hashCode(): Int {
        var result = actionType.hashCode()
        result = 31 * result + profileIdToKick.hashCode()
        return result
    }

    override fun toString(): String {
        return "KickLanriTorMessage(actionType=$actionType, profileIdToKick=$profileIdToKick)"
    }
}
