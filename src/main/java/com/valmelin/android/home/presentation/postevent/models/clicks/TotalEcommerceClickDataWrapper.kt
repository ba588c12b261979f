/*
 * Serializable response envelope whose data payload also serves as the stat item holder required
 * by PostEventStatsSource.
 */
package com.valmelin.android.home.presentation.postevent.models.clicks

import com.valmelin.android.data.models.Errors
import kotlinx.serialization.Serializable
import postevent.holder.StatItemHolder
import postevent.model.PostEventStatsSource

@Serializable
data class TotalEcommerceClickDataWrapper(

    val status: Boolean,

    val data: TotalEcommerceClickData,

    val error: Errors?
) : PostEventStatsSource {
    /**
     * Returns data directly, which compiles only because TotalEcommerceClickData is a
     * StatItemHolder.
     */
    override val itemHolder: StatItemHolder
        get() = data
}
