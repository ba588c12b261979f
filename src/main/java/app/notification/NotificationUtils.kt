/*
 * Turns a push payload (a key/value map) into an Android notification and posts it.
 * sendNotification stores the payload in the shared payload field, then buildNotification and
 * showNotification both read it, so they must run after it is set and in that order.
 * buildNotification fills in the title, text, tap action and either a downloaded big picture or
 * big text. getNewNotificationId keeps an increasing counter in preferences.
 */
package app.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.common.PreferenceKeys
import app.common.support.PreferencesHolder
import com.valmelin.android.R
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import timber.log.Timber

object NotificationUtils {
    /**
     * Shared by every method here; reading it before sendNotification assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var payload: MutableMap<String, Any>

    fun buildNotification(context: Context, channelId: String, pendingIntent: PendingIntent?): NotificationCompat.Builder {
        // Title and text are hard casts, so a missing or non-String value throws; the image URL
        // and deeplink fall back to empty strings.
        val title = payload["title"] as String
        val message = payload["text"] as String
        val bigImage = payload["image_url"] as? String ?: ""
        val deeplink = payload["deeplink"] as? String ?: ""

        val builder = NotificationCompat.Builder(context, channelId)
        builder.run {
            setAutoCancel(true)
            setContentTitle(title)
            setContentText(message)
            setSmallIcon(R.drawable.ic_notification_icon)

            // A caller-supplied PendingIntent is used as is; otherwise the tap opens the deeplink.
            // The request code is the payload id, so notifications with different ids keep
            // separate PendingIntents, and FLAG_UPDATE_CURRENT refreshes the extras of one with
            // the same id.
            val intent = pendingIntent ?: PendingIntent.getActivity(
                context,
                payload["id"] as Int,
                Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = Uri.parse(deeplink)

                    // A spare Intent serves only as an extras holder: each payload entry is copied
                    // as its toString() value, and putExtras then copies them all onto the view
                    // intent.
                    val bundle = Intent()
                    payload.keys.forEach{ key ->
                        bundle.putExtra(key, payload[key]?.toString())
                    }
                    putExtras(bundle)

                    flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                Intent.FLAG_ACTIVITY_SINGLE_TOP
                },
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            setContentIntent(intent)
            setWhen(0)
            setTicker(message)
            setDefaults(Notification.DEFAULT_VIBRATE)

            val image = bigImage.successUrl()
                .downloadImage()
            // A decoded bitmap gives a big-picture style with the message as summary; a null
            // bitmap (failed fetch or undecodable data) falls back to expandable big text.
            image?.let { bitmap ->
                val style = NotificationCompat.BigPictureStyle().bigPicture(bitmap)
                style.setSummaryText(message)

                setStyle(style)
            } ?: run {
                val style = NotificationCompat.BigTextStyle()
                style.bigText(message)

                setStyle(style)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setColor(ContextCompat.getColor(context, R.color.goplay_pink_base_color))
            }
        }

        return builder
    }

    // Collapses repeated slashes, then restores the "//" after the scheme.
    private fun String.successUrl(): String =
        replace("///", "/")
            .replace("//", "/")
            .replace("http:/", "http://")
            .replace("https:/", "https://")

    // Returns null when the image can't be fetched.
    private fun String.downloadImage(): Bitmap? {
        var connection: HttpURLConnection? = null
        return try {
            connection = URL(this).openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            BitmapFactory.decodeStream(connection.inputStream)
        } catch (e: IOException) {
            null
        } finally {
            connection?.disconnect()
        }
    }

    suspend fun getNewNotificationId(preferencesHolder: PreferencesHolder): Int {
        val notificationsId = PreferenceKeys.notificationIdKey
        // Increments the stored counter, or starts at 1 when none is stored: a stored 4 yields 5.
        val newId = preferencesHolder.getData(notificationsId)?.let { it as Int + 1 } ?: kotlin.run { 1 }

        preferencesHolder.storeValue(notificationsId, newId)

        // Returns the value read back after storing, falling back to newId if the read gives
        // nothing.
        return preferencesHolder.getData(notificationsId)
            ?.let { it as Int } ?: kotlin.run { newId }
    }

    /**
     * Shows the payload as a notification on the channel: it gets the next notification id, is
     * built (downloading its image, so this must run off the main thread) and posted.
     */
    suspend fun sendNotification(
        notificationPayload: Map<String, Any>,
        appContext: Context,
        dataStoreUtils: PreferencesHolder,
        channelId: String,
        pendingIntent: PendingIntent?
    ) {
        // The following steps read payload["id"] as an Int, so the payload must hold one by the
        // time buildNotification and showNotification run.
        payload = notificationPayload.toMutableMap()
        AddIntegerNotificationIdContinuation(dataStoreUtils).invoke()
        val builder = buildNotification(appContext, channelId, pendingIntent)
        showNotification(NotificationManagerCompat.from(appContext), builder)
    }

    fun showNotification(notificationManager: NotificationManagerCompat, builder: NotificationCompat.Builder) {
        Timber.i("showing notification for event: ${payload.get("text")}")

        // Posting again with an id already shown replaces that notification instead of adding a
        // new one.
        val id = payload.get("id") as Int
        val notification = builder.build()
        notificationManager.notify(id, notification)
    }
}
