/*
 * Serializable response wrapper holding a status flag, optional error text and a required payload
 * of type X.
 */
package com.valmelin.android.data.models.generic

import kotlinx.serialization.Serializable

@Serializable
data class GenericResponse<X>(
    val status: Boolean,
    val data: X,
    val error: String?
)
