package com.valmelin.android.auth.repo.models.refresh

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Token request with the "refresh_token" grant; the refresh token nests under "data".
 */
@Serializable
data class RefreshTokenRequest(
    @SerialName("client_id")
    val clientId: String,
    @SerialName("client_secret")
    val clientSecret: String,
    @SerialName("grant_type")
    val grantType: String,
    @SerialName("data")
    val data: RefreshTokenRequestData,
)
