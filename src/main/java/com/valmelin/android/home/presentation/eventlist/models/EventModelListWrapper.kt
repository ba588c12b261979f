/*
 * Serializable event page: the event list, which is empty when its key is absent, and a required
 * "next" string.
 */
package com.valmelin.android.home.presentation.eventlist.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EventModelListWrapper(
    @SerialName(
        value = "live_events",
    )
    val liveEvents: List<EventModel>? = emptyList(),
    @SerialName(
        value = "next"
    )
    val nextParams: String
)
