/*
 * Loads events page by page from the event API for one schedule type, using a string cursor from
 * the server as the page key. When the schedule type is upcoming, each successful page also queues
 * reminder work for its events through WorkManager before the page is returned. Failed replies
 * become typed event API errors chosen by HTTP status, and network or HTTP exceptions become a
 * generic error.
 */
package app.eventlist.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.error.model.ApiFailure
import app.factory.EventNotificationScheduler
import app.performer.api.EventQueryApi
import app.performer.error.EventApiError
import app.performer.exception.EventApiException
import com.valmelin.android.home.domain.models.EventNotificationModel
import com.valmelin.android.home.notification.NotificationWorker
import com.valmelin.android.home.presentation.eventlist.models.EventModel
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

class EventListPagingSource(
    private val json: Json,
    private val eventService: EventQueryApi,
    private val eventNotificationScheduler: EventNotificationScheduler,
    private val scheduleType: String
) : PagingSource<String, EventModel>() {

    /**
     * Always null, so a refresh restarts from the first page, where load receives a null key.
     */
    override fun getRefreshKey(state: PagingState<String, EventModel>): String? {
        return null
    }

    /**
     * Fetches 20 events after params.key; it only pages forward, so prevKey is always null, and
     * nextKey is null once the server sends no next parameters.
     */
    override suspend fun load(params: LoadParams<String>): LoadResult<String, EventModel> {
        return try {
            val httpResponse = eventService.getEvents(
                schedule = scheduleType,
                limit = 20,
                next = params.key
            )

            val body = httpResponse.body()
            // A null body or a false status takes the error branch; a 200 reply with status false
            // maps to UndeterminedError, since 200 matches no listed code.
            if (body?.status == true) {
                val data = body.data!!

                // Scheduling runs as a side effect before the page is built, so the load waits on
                // every WorkManager query it makes.
                data.liveEvents
                    .orEmpty().also(this::scheduleNotifications)
                    .let { liveEvents ->
                        val nextKey = when {
                            // The cursor is the value of the second &-separated pair: "a=1&b=xyz"
                            // yields "xyz". An empty string ends paging with a null next key.
                            data.nextParams.isEmpty() -> null
                            else -> data.nextParams
                                .split("&")
                                .let { query -> query[1].split("=")[1] }
                        }

                        LoadResult.Page(
                            data = liveEvents,
                            prevKey = null,
                            nextKey = nextKey
                        )
                    }
            } else {
                LoadResult.Error(EventApiException(error = httpResponse.mapError()))
            }
        } catch (exception: IOException) {
            LoadResult.Error(EventApiException(error = EventApiError.GenericError))
        } catch (exception: HttpException) {
            LoadResult.Error(EventApiException(error = EventApiError.GenericError))
        }
    }

    /**
     * Builds an ApiFailure from the status, message, error body text and json, then picks the
     * error type by status; 401, 403, 503 and 404 have their own types, while 500, for example,
     * becomes UndeterminedError.
     */
    private fun Response<*>.mapError(): EventApiError {
        return ApiFailure.fromResponse(
            code(),
            message(),
            errorBody()?.string(),
            json
        ).let { failure ->
            when (code()) {
                401 -> EventApiError.TokenExpiredError(failure)
                403 -> EventApiError.PerformerKickedError(failure)
                503 -> EventApiError.EventListUnavailableError(failure)
                404 -> EventApiError.EventDetailNotFoundError(failure)
                else -> EventApiError.UndeterminedError(failure)
            }
        }
    }

    private fun scheduleNotifications(liveEvents: List<EventModel>) {
        // Only the upcoming schedule gets reminders; other schedule types return without touching
        // WorkManager.
        if (scheduleType != "upcoming") return
        liveEvents.forEach { event ->
            EventNotificationModel(
                event.id,
                event.title,
                event.description,
                event.timeInSeconds,
                "UpcomingEvent",
                ""
            ).let { eventNotificationModel ->
                Timber.d("will schedule notification for: ${event.title}")
                val workManager = WorkManager.getInstance(eventNotificationScheduler.applicationContext)
                // The model is serialized with the scheduler's Json, not this class's json, and
                // passed to the worker as input data.
                val data = eventNotificationScheduler.json.encodeToString(eventNotificationModel)
                // Holds the current epoch time in seconds, which the next line subtracts from the
                // event time.
                val delay = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                // fire 900 seconds (15 minutes) before the event time
                val inputDelay = eventNotificationModel.timeInSeconds - delay - 900

                // Example: an event 3600 s away gives 3600 - 900 = 2700 s of delay; events less
                // than 15 minutes away or already past give a negative value and get no reminder.
                if (inputDelay >= 0) {
                    val requestTag = eventNotificationModel.id
                    // Work is tagged with the event id, so this finds reminders queued by earlier
                    // loads.
                    val workRequest = WorkManager.getInstance(eventNotificationScheduler.applicationContext).getWorkInfosByTag(requestTag)
                    var isWorkScheduled = false

                    try {
                        // get() waits synchronously for WorkManager to answer; an
                        // ExecutionException leaves isWorkScheduled false, so scheduling goes
                        // ahead.
                        val statuses: List<WorkInfo> = workRequest.get()
                        // any running or enqueued work info counts as scheduled
                        for (workInfo in statuses) {
                            // Work that has succeeded, failed or been cancelled does not count, so
                            // a new reminder is queued for it.
                            isWorkScheduled = isWorkScheduled ||
                                workInfo.state == WorkInfo.State.RUNNING || workInfo.state == WorkInfo.State.ENQUEUED
                        }
                    } catch (e: ExecutionException) {
                        e.printStackTrace()
                    }

                    if (!isWorkScheduled) {
                        val normalizedInputDelay = if (inputDelay <= 0) 0L else inputDelay
                        val worker = OneTimeWorkRequestBuilder<NotificationWorker>()
                            .setInitialDelay(normalizedInputDelay, TimeUnit.SECONDS)
                            .addTag(requestTag)
                            .setInputData(
                                workDataOf(
                                    "notification_worker_data_key" to data
                                )
                            ).build()

                        // The event id is also the unique work name, and REPLACE swaps out any
                        // existing work under that name, such as a blocked or finished reminder.
                        val operation = workManager.enqueueUniqueWork(
                            eventNotificationModel.id,
                            ExistingWorkPolicy.REPLACE,
                            worker
                        )

                        Timber.d("scheduling notification for event: ${eventNotificationModel.title}: ${operation.result.get()}")
                    }
                }
            }
        }
    }

    companion object
}
