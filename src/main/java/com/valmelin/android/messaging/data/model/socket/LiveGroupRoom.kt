/*
 * A live room from the socket. Its participantCount is mutable, read from ps_cnt, and defaults to
 * zero.
 */
package com.valmelin.android.messaging.data.model.socket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LiveGroupRoom(
    val id: String = "",
    val name: String = "",
    @SerialName("ps_cnt")
    var participantCount: Int = 0
)
