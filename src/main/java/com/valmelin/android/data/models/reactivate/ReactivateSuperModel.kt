/*
 * Wraps a status flag with a nullable data payload and error payload.
 */
package com.valmelin.android.data.models.reactivate

import kotlinx.serialization.Serializable

@Serializable
data class ReactivateSuperModel (
    val status: Boolean,
    val data: ReactivateModel?,
    val error: ReactivateErrorModel?
)
