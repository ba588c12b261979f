package com.valmelin.android.data.models.payout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializable bank model.
 *
 * @property code the bank code.
 * @property name the bank name.
 * @property routingCode the bank routing code.
 */
@Serializable
data class BankModel(
  val code: String,
  val name: String,
  @SerialName("routing_code") val routingCode: List<String>,
)
