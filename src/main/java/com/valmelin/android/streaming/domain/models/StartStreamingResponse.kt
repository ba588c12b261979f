/*
 * Serializable reply with a status flag, plus nullable data and a nullable error list.
 */
package com.valmelin.android.streaming.domain.models

import com.valmelin.android.data.models.Errors
import kotlinx.serialization.Serializable

@Serializable
data class StartStreamingResponse(
    val status: Boolean,
    val data: StartStreamingData?,
    val error: List<Errors>?
)
