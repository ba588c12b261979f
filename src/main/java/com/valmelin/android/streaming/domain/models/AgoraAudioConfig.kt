/*
 * Serializable audio settings read from the "profile" and "scenario" keys and kept as raw
 * integers.
 */
package com.valmelin.android.streaming.domain.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AgoraAudioConfig(
    @SerialName("profile") val audioProfileInt: Int,
    @SerialName("scenario") val audioScenarioInt: Int
)
