/*
 * Decodes a payout request result, which carries only the payout number.
 */
package com.valmelin.android.data.models.payout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PayoutRequestModel(
    @SerialName("payout_number") val payoutNumber: String
)
