/*
 * Wraps a list of Event records under the JSON key user_events.
 */
package com.telvazo.beacon.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Events(@SerialName("user_events") val events: List<Event>)
