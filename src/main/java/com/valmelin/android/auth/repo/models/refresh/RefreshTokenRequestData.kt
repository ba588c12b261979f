/*
 * Request body for a token refresh, carrying the refresh token under the key refresh_token.
 */
package com.valmelin.android.auth.repo.models.refresh

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RefreshTokenRequestData(
    @SerialName("refresh_token")
    val refreshToken: String?,
)
