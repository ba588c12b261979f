/*
 * Wraps an UpdateBankModel result with a success flag; both data and error accept JSON null.
 */
package com.valmelin.android.data.models.payout

import kotlinx.serialization.Serializable

@Serializable
data class UpdateBankWrapperModel(
    val success: Boolean,
    val data: UpdateBankModel?,
    val error: String?
)
