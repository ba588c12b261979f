/*
 * Holds the single string value decoded from a bank removal result.
 */
package com.valmelin.android.data.models.payout

import kotlinx.serialization.Serializable

@Serializable
data class RemoveBankModel(
    val removed: String
)
