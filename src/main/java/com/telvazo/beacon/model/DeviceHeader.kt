/*
 * Serializable pair of non-null device brand and model strings.
 */
package com.telvazo.beacon.model

import kotlinx.serialization.Serializable

@Serializable
data class DeviceHeader(
  val deviceBrand : String,
  val deviceModel : String,
)
