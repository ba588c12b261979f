/*
 * Holds a decoded profile, with its name, source type, performer flag and nested contact source,
 * read from snake_case JSON keys.
 */
package com.valmelin.android.data.models.profile

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ProfileModel (
    val name: String,
    @SerialName("source_type")
    val sourceType: String,
    @SerialName("source")
    val profileSource: ProfileSource,
    @SerialName("is_performer")
    val isPerformer: Boolean
)
