package com.valmelin.android.auth.repo.models.login

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Asks for a new code for the OTP token of an earlier login response; the reply is a LoginResponse.
 */
@Serializable
data class OTPRetry(
    @SerialName("otp_token") val otpToken: String
)
