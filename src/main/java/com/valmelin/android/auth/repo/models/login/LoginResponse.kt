/*
 * Decoded login reply: payload, success flag and error list; no defaults, so all three keys are
 * required.
 */
package com.valmelin.android.auth.repo.models.login

import com.valmelin.android.data.models.Errors
import kotlinx.serialization.Serializable

@Serializable
data class LoginResponse(
    val data: LoginResponseData,
    val success: Boolean,
    val errors: List<Errors>
)
