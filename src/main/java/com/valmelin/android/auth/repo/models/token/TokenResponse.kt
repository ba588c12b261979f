/*
 * Serializable token response carrying access and refresh tokens plus an errors list.
 */
package com.valmelin.android.auth.repo.models.token

import com.valmelin.android.data.models.Errors
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TokenResponse(
    @SerialName("errors")
    val errors: List<Errors> = emptyList(),
    @SerialName("access_token")
    val accessToken: String,
    @SerialName("refresh_token")
    val refreshToken: String,
)
