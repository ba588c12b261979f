/*
 * Error response body; both fields take defaults when absent from the input.
 */
package com.valmelin.android.data.models

import kotlinx.serialization.Serializable

@Serializable
data class APIError(
    val success: Boolean = false,
    val errors: ArrayList<Errors> = arrayListOf()
)
