/*
 * Holds the paging block of a grading report list response.
 */
package com.valmelin.android.home.presentation.dalvelio.reports.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is required, and the next_page key maps to nextPage.
 */
@Serializable
data class GradingReportPagination(
    val page: Int,
    @SerialName("next_page") val nextPage: Boolean,
    val limit: Int,
    val total: Int
)
