/*
 * Serializable event record whose JSON keys differ from several property names, plus a helper that
 * splits its timestamp into date text and time text.
 */
package com.valmelin.android.home.presentation.eventlist.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.text.SimpleDateFormat
import java.util.Date

@Serializable
data class EventModel(
    val id: String,
    val title: String,
    val description: String,
    @SerialName("time")
    val timeInSeconds: Long,
    @SerialName("img_preview")
    val previewImageUrl: String,
    @SerialName("img_preview_landsc")
    val previewImageLandscapeUrl: String,
    @SerialName("eligible_restart")
    val eligibleRestart: Boolean = false,
) {
    fun splitFormattedDate(): Pair<String, String> {
        val formatter = SimpleDateFormat("dd MMM yyyy||hh:mm a")
        // Seconds are multiplied by 1000 for Date's milliseconds; the pattern formats date and
        // 12-hour time with AM/PM into one string, joined by "||", which split then separates.
        formatter.format(Date(timeInSeconds * 1000)).let { eventDate ->
            val splitDate = eventDate.split("||")
            return Pair(splitDate[0], splitDate[1])
        }
    }
}
