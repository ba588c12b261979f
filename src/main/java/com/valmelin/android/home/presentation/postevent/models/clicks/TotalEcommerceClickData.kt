/*
 * Reads the e-commerce clicks payload, which pairs a catalogue click total with a nested
 * merchandise clicks object, and turns it into a stat item.
 */
package com.valmelin.android.home.presentation.postevent.models.clicks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import postevent.holder.StatItemHolder
import postevent.model.StatItem

@Serializable
data class TotalEcommerceClickData(
    @SerialName("total_merchandise_catalogue_clicks")
    val totalMerchandiseCatalogueClicks: Int,
    @SerialName("total_merchandise_clicks")
    val totalMerchandiseClicks: TotalMerchandiseClickData
): StatItemHolder {
    /**
     * Only the nested totalClickCount feeds TotalClicks; totalMerchandiseCatalogueClicks is not
     * used here.
     */
    override fun getStatItem(): StatItem = StatItem.TotalClicks(totalMerchandiseClicks.totalClickCount)
}
