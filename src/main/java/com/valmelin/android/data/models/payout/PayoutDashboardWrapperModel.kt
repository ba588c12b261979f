/*
 * Wraps a dashboard response with a success flag, a nullable dashboard payload and nullable error
 * text.
 */
package com.valmelin.android.data.models.payout

import kotlinx.serialization.Serializable

@Serializable
data class PayoutDashboardWrapperModel(
    val success: Boolean,
    val data: PayoutDashboardModel?,
    val error: String?
)
