/*
 * Holds one decoded page of event reports along with its pagination data.
 */
package com.valmelin.android.home.presentation.myaccount.eventreport.model

import com.valmelin.android.data.models.PaginationModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing gift_revenues key decodes to an empty list, but pagination has no default, so JSON
 * without it fails to decode.
 */
@Serializable
data class EventReportListModel(
    @SerialName("gift_revenues")
    val eventReports: List<EventReportModel> = emptyList(),
    @SerialName("pagination")
    val pagination: PaginationModel
)
