/*
 * Holds one user event for serialization under short JSON keys such as obj_id and md.
 */
package com.telvazo.beacon.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Input lacking md decodes with an empty metadata map.
 */
@Serializable
data class Event(
    @SerialName("obj_id") val objectId: String,
    @SerialName("obj_type") val objectType: String,
    val impression: String,
    @SerialName("event_source") val eventSource: String,
    @SerialName("ts_start") val timestampStart: String,
    @SerialName("md") val metadata: Map<String, String> = mapOf()
)
