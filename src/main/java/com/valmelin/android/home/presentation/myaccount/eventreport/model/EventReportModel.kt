/*
 * Describes one live event's gift revenue row, decoded from JSON: event id, name, schedule, image
 * URL, the virtual_gift_count value and the gross and final amounts.
 */
package com.valmelin.android.home.presentation.myaccount.eventreport.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is non-null with no default, so JSON missing any key fails to decode. The schedule
 * and both amounts stay as the raw strings received, with no parsing of dates or numbers.
 */
@Serializable
data class EventReportModel(

    @SerialName("virtual_gift_count")
    val vgCount: Int,

    @SerialName("live_event_id")
    val eventId: String,

    @SerialName("live_event_schedule")
    val eventTime : String,

    @SerialName("live_event_name")
    val eventName: String,

    @SerialName("gross_amount")
    val grossAmount : String,

    @SerialName("final_amount")
    val finalAmount: String,

    @SerialName("image_url")
    val imageUrl : String
)
