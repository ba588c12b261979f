/*
 * Top-level response envelope: data holds the profile wrapper, next to a success flag and an error
 * object that may be null.
 */
package com.valmelin.android.data.models.profile

import com.valmelin.android.data.models.Errors
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProfileSuperModel(
    @SerialName("data")
    val data: ProfileWrapper,
    @SerialName("success")
    val success: Boolean,
    @SerialName("error")
    val errors: Errors?
)
