/*
 * Holds viewer counts decoded from JSON by kotlinx.serialization and, as a StatItemHolder, turns
 * the peak concurrent user count into a StatItem.
 */
package com.valmelin.android.home.presentation.postevent.models.viewers

import postevent.holder.StatItemHolder
import postevent.model.StatItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * used from [TotalViewersDataWrapper]
 */
@Serializable
data class TotalViewersData(
    @SerialName("peak_concurrent_users")
    val maxCCU: Int,
    @SerialName("total_viewers")
    val totalViewers: Int,
) : StatItemHolder {

    /**
     * The peak_concurrent_users value drives the item, so 340 yields StatItem.MaxCCU(340).
     */
    override fun getStatItem(): StatItem = StatItem.MaxCCU(maxCCU)
}
