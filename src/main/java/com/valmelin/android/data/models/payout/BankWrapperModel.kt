package com.valmelin.android.data.models.payout

import kotlinx.serialization.Serializable

/**
 * Serializable bank wrapper model.
 *
 * @property data the bank data.
 */
@Serializable
data class BankWrapperModel(
  val success: Boolean,
  val data: List<BankModel>?,
  val error: String?,
)
