package com.valmelin.android.auth.repo.models.refresh

/**
 * The refreshed pair as the app keeps it; tokenType is the Authorization scheme ("Bearer").
 */
data class RefreshTokenData(
    val accessToken: String,
    val tokenType: String,
    val refreshToken: String,
)
