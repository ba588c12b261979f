/*
 * Describes one active user decoded from socket response JSON.
 */
package com.valmelin.android.streaming.domain.models.socket.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is required, and the JSON key reason fills clientInfo.
 */
@Serializable
data class ActiveUser(
    val name: String,
    @SerialName("userid") val userId: Long,
    @SerialName("userinfo") val userInfo: String,
    val invitable: Boolean,
    @SerialName("reason") val clientInfo: String
)
