/*
 * Serializable reply envelope holding the grading report payload, a nullable error text and a
 * success flag.
 */
package com.valmelin.android.home.presentation.dalvelio.reports.model

import kotlinx.serialization.Serializable

@Serializable
data class GradingReportResponseModel(
    val data: GradingReportWrapperModel,
    val error: String?,
    val success: Boolean
)
