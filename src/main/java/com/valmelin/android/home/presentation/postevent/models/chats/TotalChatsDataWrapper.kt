/*
 * Models the chats response envelope: a status flag, the payload and an optional error.
 */
package com.valmelin.android.home.presentation.postevent.models.chats

import com.valmelin.android.data.models.Errors
import kotlinx.serialization.Serializable
import postevent.holder.StatItemHolder
import postevent.model.PostEventStatsSource

@Serializable
data class TotalChatsDataWrapper(
    val status: Boolean,
    val data: TotalChatsData,
    val error: Errors?,
): PostEventStatsSource {
    /**
     * Hands back the payload itself, so the stat item comes from TotalChatsData.getStatItem.
     */
    override val itemHolder: StatItemHolder get() = data
}
