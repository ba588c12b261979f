/*
 * Decodes a response envelope with a status flag, a likes payload and optional errors, and serves
 * that payload as its stat source.
 */
package com.valmelin.android.home.presentation.postevent.models.likes

import com.valmelin.android.data.models.Errors
import kotlinx.serialization.Serializable
import postevent.holder.StatItemHolder
import postevent.model.PostEventStatsSource

@Serializable
data class TotalLikesDataWrapper(
    val status: Boolean,
    val data:TotalLikesData,
    val error: Errors?
):PostEventStatsSource{
    /**
     * The getter hands back data as is, whatever the status or error values.
     */
    override val itemHolder: StatItemHolder get() = data
}
