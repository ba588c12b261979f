/*
 * Wraps a detailed grading report response: the report payload, an optional error message and a
 * success flag.
 */
package com.valmelin.android.home.presentation.dalvelio.reports.model

import kotlinx.serialization.Serializable

@Serializable
data class DetailedGradingReportResponseModel(
    val data: GradingReportModel,
    val error: String?,
    val success: Boolean
)
