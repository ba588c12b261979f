/*
 * Holds a decoded virtual gift report: a total count plus per-gift detail entries, read from
 * snake_case JSON keys.
 */
package com.valmelin.android.home.presentation.postevent.models.gifts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VirtualGiftsReport(
    @SerialName("total_count") val totalGiftsCount:Int,
    @SerialName("detailed_virtual_gift_report") val reports: List<DetailedVirtualGiftReport>
)
