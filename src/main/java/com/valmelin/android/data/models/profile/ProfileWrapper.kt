/*
 * Unwraps the data object, whose one key, profile, holds the ProfileModel.
 */
package com.valmelin.android.data.models.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProfileWrapper (
    @SerialName("profile")
    val profile: ProfileModel
)
