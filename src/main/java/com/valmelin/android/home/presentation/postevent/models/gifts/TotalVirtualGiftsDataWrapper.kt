/*
 * Serializable response envelope with a status flag, the gift totals and an optional Errors value,
 * exposed as a PostEventStatsSource.
 */
package com.valmelin.android.home.presentation.postevent.models.gifts

import postevent.holder.StatItemHolder
import postevent.model.PostEventStatsSource
import com.valmelin.android.data.models.Errors
import kotlinx.serialization.Serializable

@Serializable
data class TotalVirtualGiftsDataWrapper(
    val status: Boolean,
    val data: TotalVirtualGiftsData,
    val error: Errors?
) : PostEventStatsSource {
    /**
     * Returns data itself as the holder, without checking status or error, so the stat item always
     * comes from these totals.
     */
    override val itemHolder: StatItemHolder get() = data
}
