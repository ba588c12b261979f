/*
 * Holds the payout dashboard's four amounts, each decoded from its snake_case JSON key as a
 * string, so no numeric parsing happens here.
 */
package com.valmelin.android.data.models.payout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PayoutDashboardModel(
    @SerialName("available_amount") val availableAmount: String,
    @SerialName("on_progress_amount") val onProgressAmount: String,
    @SerialName("transferred_amount") val transferredAmount: String,
    @SerialName("total_virtual_gift") val totalVirtualGift: String
)
