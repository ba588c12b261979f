/*
 * Wraps the event report list result as a success flag, an optional page of reports and an
 * optional error string.
 */
package com.valmelin.android.home.presentation.myaccount.eventreport.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EventReportListResponse(
    @SerialName("success")
    val status: Boolean,
    @SerialName("data")
    val data: EventReportListModel?,
    @SerialName("error")
    val error: String?
)
