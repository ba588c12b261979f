/*
 * A chat message from the socket, with text and sender under short keys. Missing fields take
 * defaults, and timeCreated takes the current clock.
 */
package com.valmelin.android.messaging.data.model.socket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChatSocketData(
    @SerialName("msg")
    val message: String = " ", // place holder

    @SerialName("frm")
    val name: String = " " ,// place holder

    val timeCreated: Long = System.currentTimeMillis()
)
