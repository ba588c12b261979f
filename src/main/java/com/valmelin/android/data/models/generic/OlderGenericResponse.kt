/*
 * Serializable response wrapper whose flag is named success and whose payload of type X may be
 * null.
 */
package com.valmelin.android.data.models.generic

import kotlinx.serialization.Serializable

@Serializable
data class OlderGenericResponse<X>(
    val success: Boolean,
    val data: X?,
    val error: String?
)
