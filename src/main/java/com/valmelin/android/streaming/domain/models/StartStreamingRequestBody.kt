/*
 * Serializable request body carrying only the stream orientation as a string.
 */
package com.valmelin.android.streaming.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class StartStreamingRequestBody(
    val orientation: String
)
