/*
 * Holds app session, platform, version and source values as one serializable record.
 */
package com.telvazo.beacon.model

import kotlinx.serialization.Serializable

@Serializable
data class GenericsHeader(
    val appSession: String,
    val appPlatform: String,
    val appVersionCode: Int,
    val appVersion: String,
    val appSource: String
)
