/*
 * Serializable response envelope with a status flag plus optional event data and error text.
 */
package com.valmelin.android.home.presentation.eventlist.models

import kotlinx.serialization.Serializable

@Serializable
data class EventListModel(
    val status: Boolean,
    val data: EventModelListWrapper?,
    val error: String?
)
