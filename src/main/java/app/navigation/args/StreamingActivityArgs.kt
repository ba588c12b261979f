/*
 * Parcelable arguments describing the event, orientation and performer handed to the streaming
 * screen.
 */
package app.navigation.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StreamingActivityArgs(
    val eventId: String,
    val orientation: Int,
    val appId: String,
    val eventTitle: String,
    val performerUserId: String,
) : Parcelable
