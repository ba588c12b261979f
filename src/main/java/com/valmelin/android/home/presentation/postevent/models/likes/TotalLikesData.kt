/*
 * Decodes the total heart count and exposes it as a StatItem through the StatItemHolder interface.
 */
package com.valmelin.android.home.presentation.postevent.models.likes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import postevent.holder.StatItemHolder
import postevent.model.StatItem

@Serializable
data class TotalLikesData(
    @SerialName("total_hearts") val totalHearts:Int
): StatItemHolder {
    /**
     * Wraps the count unchanged in the TotalLikes variant; each call builds a new item.
     */
    override fun getStatItem(): StatItem {
        return StatItem.TotalLikes(totalHearts)
    }
}
