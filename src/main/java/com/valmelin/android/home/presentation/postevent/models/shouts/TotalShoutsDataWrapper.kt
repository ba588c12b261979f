/*
 * Decodes the shout-out stats response envelope (status flag, payload, nullable error) and exposes
 * the payload as its StatItemHolder.
 */
package com.valmelin.android.home.presentation.postevent.models.shouts

import postevent.holder.StatItemHolder
import postevent.model.PostEventStatsSource
import com.valmelin.android.data.models.Errors
import kotlinx.serialization.Serializable

@Serializable
data class TotalShoutsDataWrapper(
    val status: Boolean,
    val data: TotalShoutsData,
    val error: Errors?
) : PostEventStatsSource {

    /**
     * Evaluated on each read; it returns the decoded data whatever status or error contain.
     */
    override val itemHolder: StatItemHolder get() = data
}
