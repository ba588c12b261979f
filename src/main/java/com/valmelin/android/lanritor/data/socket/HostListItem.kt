/*
 * Holds one host entry decoded by kotlinx.serialization from the JSON keys userid, name, role and
 * uid.
 */
package com.valmelin.android.lanritor.data.socket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HostListItem(
    @SerialName("userid") val userIdInStream: Int,
    @SerialName("name") val userName: String,
    @SerialName("role") val userRole: String,
    @SerialName("uid") val userIdInAgoraChannel: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is HostListItem) return false
        // Only uid is compared, so items differing only in name or role count as duplicates.
        return userIdInAgoraChannel == other.userIdInAgoraChannel
    }

    override fun hashCode(): Int {
        // Depends only on uid, matching equals; uid 7 gives 700.
        return userIdInAgoraChannel * 100
    }
}
