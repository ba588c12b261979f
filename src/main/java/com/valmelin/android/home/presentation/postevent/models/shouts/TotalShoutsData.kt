/*
 * Holds shout-out counts decoded from JSON by kotlinx.serialization under snake_case keys and, as
 * a StatItemHolder, turns the overall total into a StatItem for post-event stats.
 */
package com.valmelin.android.home.presentation.postevent.models.shouts

import postevent.holder.StatItemHolder
import postevent.model.StatItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * used from [TotalShoutsDataWrapper]
 */
@Serializable
data class TotalShoutsData(
    @SerialName("total_shoutouts")
    val totalShouts: Int,
    @SerialName("total_shoutouts_ignored")
    val totalShoutsIgnored: Int,
    @SerialName("total_shoutouts_marked_read")
    val totalShoutsMarkedRead: Int,
    @SerialName("total_shoutouts_rejected")
    val totalShoutsRejected: Int
) : StatItemHolder {

    /**
     * Only totalShouts feeds the item, so a payload with total_shoutouts 12 yields
     * StatItem.TotalShouts(12).
     */
    override fun getStatItem(): StatItem = StatItem.TotalShouts(totalShouts)
}
