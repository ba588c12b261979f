/*
 * Models the publishing-token socket request, whose sole field maps actionType to the key
 * action_type.
 */
package com.valmelin.android.streaming.domain.models.socket.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PublishTokenMessage (
    @SerialName("action_type") val actionType: String = "request_publishing_token"
)
