package com.valmelin.android.data.models.payout

import kotlinx.serialization.Serializable

/**
 * Serializable bank detail wrapper model.
 *
 * @property data the bank detail data.
 */
@Serializable
data class BankDetailWrapperModel(
  val success: Boolean,
  val data: BankDetailModel?,
  val error: String?,
)
