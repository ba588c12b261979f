/*
 * Serializable request body carrying client credentials, grant type and a nested OTP pair.
 */
package com.valmelin.android.auth.repo.models.token

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TokenRequest(
    @SerialName("client_name")
    val clientName: String,
    @SerialName("client_id")
    val clientId: String,
    @SerialName("client_secret")
    val clientSecret: String,
    @SerialName("grant_type")
    val grantType: String,
    @SerialName("data")
    val data: TokenOTPData,
)
