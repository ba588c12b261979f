/*
 * Serializable error body carrying a numeric code, message text and key.
 */
package com.valmelin.android.data.models.reactivate

import kotlinx.serialization.Serializable

@Serializable
class ReactivateErrorModel (
    val code: Int,
    val message: String,
    val key: String
)
