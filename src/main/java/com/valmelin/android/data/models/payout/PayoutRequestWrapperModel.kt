/*
 * Envelope for a payout request response, with nullable payload and error.
 */
package com.valmelin.android.data.models.payout

import kotlinx.serialization.Serializable

@Serializable
data class PayoutRequestWrapperModel(
    val success: Boolean,
    val data: PayoutRequestModel?,
    val error: String?
)
