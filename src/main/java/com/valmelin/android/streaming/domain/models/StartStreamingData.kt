/*
 * Serializable holder for the join URL, read from the "join-url" key.
 */
package com.valmelin.android.streaming.domain.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StartStreamingData(
    @SerialName("join-url") val joinURL: String
)
