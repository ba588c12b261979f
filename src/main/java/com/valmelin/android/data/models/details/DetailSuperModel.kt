/*
 * Serializable response wrapper holding a status flag, optional error text and a required
 * DetailModel payload.
 */
package com.valmelin.android.data.models.details

import kotlinx.serialization.Serializable

@Serializable
data class DetailSuperModel(
    val status: Boolean,
    val data: DetailModel,
    val error: String?
)
