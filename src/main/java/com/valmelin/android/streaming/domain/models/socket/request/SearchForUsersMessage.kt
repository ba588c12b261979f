/*
 * Models the active-user search socket request, pairing a caller-supplied query with a defaulted
 * actionType field.
 */
package com.valmelin.android.streaming.domain.models.socket.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchForUsersMessage(
    @SerialName("action_type") val actionType: String = "search_active_users",
    val query: String
)
