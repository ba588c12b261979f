package com.valmelin.android.data.models.payout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializable bank detail response model.
 *
 * @property providerCode the provider or bank's code.
 * @property providerName the provider or bank's name.
 * @property accountName the bank account name or the account holder's name.
 * @property accountNumber the bank account number.
 * @property status the account status.
 */
@Serializable
data class BankDetailModel(
  @SerialName("bank_provider_code") val providerCode: String,
  @SerialName("bank_provider_name") val providerName: String,
  @SerialName("bank_account_name") val accountName: String,
  @SerialName("bank_account_number") val accountNumber: String,
  @SerialName("bank_account_status") val status: String,
)
