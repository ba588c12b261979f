/*
 * Maps the snake_case account name and status keys of an update result onto shorter property
 * names.
 */
package com.valmelin.android.data.models.payout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateBankModel(
    @SerialName("bank_account_name") val accountName: String,
    @SerialName("bank_account_status") val status: String
)
