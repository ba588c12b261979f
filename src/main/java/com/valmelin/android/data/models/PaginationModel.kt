/*
 * Decoded paging details; next_page maps to nextPage, and every key is required, none having
 * defaults.
 */
package com.valmelin.android.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaginationModel(
    val limit: Int,
    @SerialName("next_page")
    val nextPage: Boolean,
    val page: Int,
    val total: Int,
)
