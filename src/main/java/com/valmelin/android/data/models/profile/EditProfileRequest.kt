package com.valmelin.android.data.models.profile

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A data transfer object that carries the new display name, username and about text for a profile.
 */
@Serializable
@Keep
data class EditProfileRequest(
    @SerialName("display_name")
    val displayName: String,
    @SerialName("username")
    val username: String,
    @SerialName("about")
    val about: String
)
