/*
 * Holds an OTP token and its one-time code, serialized under snake_case JSON keys.
 */
package com.valmelin.android.auth.repo.models.token

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TokenOTPData(
    @SerialName("otp_token")
    val otpToken: String,
    @SerialName("otp")
    val otp: String,
)
