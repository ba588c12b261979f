/*
 * Carries one PelriTix record's amounts and status as strings; the JSON key virtual_gift_count
 * fills totalVirtualGift, which falls back to an empty string when absent.
 */
package com.valmelin.android.data.models.payout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PelriTixModel(
    @SerialName("gross_amount")   val grossAmount: String,
    @SerialName("final_amount")   val finalAmount: String,
    @SerialName("virtual_gift_count") val totalVirtualGift: String = "",
    @SerialName("status")         val status: String
)
