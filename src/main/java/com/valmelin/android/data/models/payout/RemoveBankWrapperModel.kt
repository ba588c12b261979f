/*
 * Wraps a removal result with a success flag; both data and error accept JSON null.
 */
package com.valmelin.android.data.models.payout

import kotlinx.serialization.Serializable

@Serializable
data class RemoveBankWrapperModel(
    val success: Boolean,
    val data: RemoveBankModel?,
    val error: String?
)
