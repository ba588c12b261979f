/*
 * Lists three notification channels built from id and name pairs, and registers one channel with
 * the system at default importance given its id and name.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import app.common.channelIdOf

object NotificationChannels {

    val CHANNELS: List<Channel> = listOf(
            channelIdOf("Default", "Notifications"),
                    channelIdOf("Promotion", "Promotions"),
                    channelIdOf("UpcomingEvent", "Upcoming events")
            )

    /**
     * Channels exist from Android 8 on; earlier versions need none.
     */
    fun createNotificationChannel(notificationManager: NotificationManagerCompat, id: String, name: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not duplicate it; the system only
            // updates its name.
            notificationManager.createNotificationChannel(
                NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
    }
}
