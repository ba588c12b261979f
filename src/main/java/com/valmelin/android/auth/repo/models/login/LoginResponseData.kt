/*
 * Login payload for the one-time password step: token, expiry, code length and next state.
 */
package com.valmelin.android.auth.repo.models.login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializable for decoding from JSON, and Parcelable so it can travel in Android bundles.
 */
@Serializable
@Parcelize
data class LoginResponseData(
  @SerialName("otp_token") val otpToken: String,
  @SerialName("otp_expires_in") val otpExpiresIn: Int,
  @SerialName("otp_length") val otpLength: Int,
  @SerialName("next_state") val nextState: NextState
) : Parcelable
