/*
 * Bundles the header parts into one serializable record.
 */
package com.telvazo.beacon.model

import kotlinx.serialization.Serializable

/**
 * deviceHeader defaults to null and additionalHeader to an empty map.
 */
@Serializable
data class Header(val authenticationHeader: AuthenticationHeader,
                  val genericsHeader: GenericsHeader,
                  val deviceHeader: DeviceHeader? = null,
                  val additionalHeader: Map<String, String> = mapOf())
