package com.valmelin.android.auth.repo.models.register

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The registration form as sent to the register endpoint; mode is the approval mode
 * ("auto_approve" from the form).
 */
@Serializable
data class RegisterRequest(
    @SerialName("username") val username: String,
    @SerialName("display_name") val displayName: String,
    @SerialName("email") val email: String,
    @SerialName("phone") val phone: String,
    @SerialName("accept_terms") val acceptTerms: Boolean,
    @SerialName("mode") val mode: String,
)
