/*
 * Serializable payload holding one page of grading report items together with its pagination
 * details.
 */
package com.valmelin.android.home.presentation.dalvelio.reports.model

import kotlinx.serialization.Serializable

@Serializable
data class GradingReportWrapperModel(
    val pagination: GradingReportPagination,
    val items: List<GradingReportModel>
)
