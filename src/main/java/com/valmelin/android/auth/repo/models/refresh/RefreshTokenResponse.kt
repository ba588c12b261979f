package com.valmelin.android.auth.repo.models.refresh

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both tokens are required; a refresh always hands out a new pair.
 */
@Serializable
data class RefreshTokenResponse(
    @SerialName("access_token")
    val accessToken: String,
    @SerialName("refresh_token")
    val refreshToken: String,
)
