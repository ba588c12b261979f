/*
 * Turns one JSON-encoded event into a user notification as background work. The event arrives as a
 * string in the work input and is decoded with the injected Json. The worker builds a title, text
 * and deep-link payload and a PendingIntent that opens the event's details screen, then passes
 * both to NotificationUtils on the event's own channel.
 */
package com.valmelin.android.home.notification

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDeepLinkBuilder
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.valmelin.android.R
import com.valmelin.android.home.domain.models.EventNotificationModel
import com.valmelin.android.home.presentation.HomeActivity
import app.common.support.PreferencesHolder
import app.notification.NotificationUtils
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import timber.log.Timber

class NotificationWorker(
    private val appContext: Context,
    private val workerParameters: WorkerParameters,
    private val dataStoreUtils: PreferencesHolder,
    private val json: Json
) : CoroutineWorker(appContext, workerParameters) {
    override suspend fun doWork(): Result {
        // Missing input ends the work as success, so nothing is sent and the work does not retry.
        val dataString =
            workerParameters.inputData.getString(NOTIFICATION_WORKER_DATA_KEY) ?: return Result.success()
        // Throws if the string does not decode to an EventNotificationModel.
        val eventNotificationModel = json.decodeFromString<EventNotificationModel>(dataString)

        Timber.d("notification worker for event: ${eventNotificationModel.title}")

        val data = mapOf(
            "title" to appContext.getString(R.string.event_notification_title),
            "text" to eventNotificationModel.title,
            "deeplink" to eventNotificationModel.deepLink
        )

        // A tap opens HomeActivity on the details destination of the home graph, with the event id
        // passed as "eventId".
        val pendingIntent = NavDeepLinkBuilder(appContext)
            .setGraph(R.navigation.home_navigation)
            .setDestination(R.id.eventDetailsFragment)
            .setArguments(Bundle().apply { putString("eventId", eventNotificationModel.id) })
            .setComponentName(HomeActivity::class.java)
            .createPendingIntent()

        NotificationUtils.sendNotification(
            notificationPayload = data,
            appContext = appContext,
            dataStoreUtils = dataStoreUtils,
            channelId = eventNotificationModel.notificationChannel,
            pendingIntent = pendingIntent
        )

        return Result.success()
    }

    companion object {
        /**
         * Private, so code outside this class must repeat the literal to supply input.
         */
        private const val NOTIFICATION_WORKER_DATA_KEY = "notification_worker_data_key"
    }
}
