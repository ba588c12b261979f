/*
 * Serializable merchandise click totals, with @SerialName mapping the JSON keys total_count and
 * detailed_merchandise_report onto camelCase properties.
 */
package com.valmelin.android.home.presentation.postevent.models.clicks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TotalMerchandiseClickData(

    @SerialName("total_count")
    val totalClickCount: Int,

    @SerialName("detailed_merchandise_report")
    val detailedMerchandiseReport: List<DetailedMerchandiseReport>
)
