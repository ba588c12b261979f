/*
 * Serializable login request holding client credentials plus the user's phone number and country
 * code.
 */
package com.valmelin.android.auth.repo.models.login

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName maps a property to its snake_case JSON key.
 */
@Serializable
data class LoginRequest (
    @SerialName("client_id") val clientId: String,
    @SerialName("client_secret") val clientSecret: String,
    @SerialName("phone_number") val phoneNumber: String,
    @SerialName("country_code") val countryCode: String
)
