/*
 * Wraps a PelriTix response with a success flag, a nullable record and nullable error text.
 */
package com.valmelin.android.data.models.payout

import kotlinx.serialization.Serializable

@Serializable
data class PelriTixWrapperModel(
    val success: Boolean,
    val data: PelriTixModel?,
    val error: String?
)
