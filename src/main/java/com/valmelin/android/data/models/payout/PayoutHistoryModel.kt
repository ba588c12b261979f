/*
 * Describes one payout history entry decoded by kotlinx.serialization, mapping snake_case JSON
 * keys to properties; amounts and timestamps are kept as raw strings.
 */
package com.valmelin.android.data.models.payout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the approval and success times are nullable.
 */
@Serializable
data class PayoutHistoryModel(
    @SerialName("payout_number") val payoutNumber: String,

    @SerialName("status") val status: String,

    @SerialName("created_at") val createdAt: String,

    @SerialName("approved_at") val approvedAt: String?,
    @SerialName("success_payout_at") val successPayoutAt: String?,

    @SerialName("gross_amount") val grossAmount: String,
    @SerialName("final_amount") val finalAmount: String
)
