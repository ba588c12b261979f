/*
 * Envelope for a payout history response, with nullable entries and error text.
 */
package com.valmelin.android.data.models.payout

import kotlinx.serialization.Serializable

@Serializable
data class PayoutHistoryWrapperModel(
    val success: Boolean,
    val data: List<PayoutHistoryModel>?,
    val error: String?
)
