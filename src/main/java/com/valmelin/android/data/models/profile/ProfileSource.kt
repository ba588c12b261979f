/*
 * Contact fields of a profile's source object; none has a default, so every key must be present to
 * decode.
 */
package com.valmelin.android.data.models.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProfileSource (
    @SerialName("wallet_id")
    val walletId: String,
    @SerialName("email")
    val email: String,
    @SerialName("phone")
    val phoneNumber: String
)
