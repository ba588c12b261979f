/*
 * Serializable score entry: JSON keys "name" and "correct" fill userName and correctAnswers, while
 * "time" maps directly.
 */
package com.valmelin.android.messaging.data.model.socket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Score(
    @SerialName("name")
    val userName: String,
    @SerialName("correct")
    val correctAnswers: Int,
    val time: Int,
)
