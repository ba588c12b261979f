/*
 * Decodes the dashboard response envelope: the payload goes in data, an error message that may be
 * null sits beside it, and success carries the outcome flag.
 */
package com.valmelin.android.home.presentation.dalvelio.details.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GradingDashboardResponseModel(
    @SerialName("data") val data: GradingDashboardWrapperModel,
    @SerialName("error") val error: String?,
    @SerialName("success") val success: Boolean
)
