/*
 * Holds a publish token reply decoded from socket JSON, where both keys must be present or
 * decoding fails.
 */
package com.valmelin.android.streaming.domain.models.socket.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PublishTokenResponse(
    @SerialName("action_type") val actionType: String,
    val token: String
)
