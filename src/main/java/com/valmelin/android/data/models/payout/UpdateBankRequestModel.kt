/*
 * Encodes the bank provider code and account number under the snake_case keys of an update
 * request.
 */
package com.valmelin.android.data.models.payout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateBankRequestModel(
    @SerialName("bank_provider_code") val code: String,
    @SerialName("bank_account_number") val accountNumber: String
)
