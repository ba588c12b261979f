/*
 * Serializable wrapper around a VirtualGiftsReport that exposes it as a StatItemHolder.
 */
package com.valmelin.android.home.presentation.postevent.models.gifts

import postevent.model.StatItem
import postevent.holder.StatItemHolder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TotalVirtualGiftsData(
    @SerialName("virtual_gifts_report")
    val virtualGiftsReport: VirtualGiftsReport
) : StatItemHolder {
    /**
     * Builds a new TotalGifts stat item from the report's totalGiftsCount on every call.
     */
    override fun getStatItem(): StatItem =
        StatItem.TotalGifts(virtualGiftsReport.totalGiftsCount)
}
