/*
 * Serializable payload that maps the serialized field le_id onto id.
 */
package com.valmelin.android.data.models.reactivate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReactivateModel (
    @SerialName("le_id")
    val id: String
)
