/*
 * Implements EventRepo on top of EventQueryApi. Single-result calls run as flows on
 * Dispatchers.IO: they first emit Result.Empty, then either Success with the response body's data
 * or a Failure, and any thrown exception becomes Failure(GenericError). List calls build a Pager
 * with EVENT_LIST_PAGER_SIZE and no placeholders. Its factory lambda creates a fresh paging source
 * each time the pager needs a new one.
 */
package event.repo

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.constants.Defaults
import app.domain.repository.EventRepo
import app.eventlist.paging.EventListPagingSource
import eventreport.paging.EventReportListPagingSource
import app.payout.detail.paging.PelriTixListPagingSource
import app.performer.api.EventQueryApi
import app.performer.error.EventApiError
import app.error.model.ApiFailure
import app.factory.EventNotificationScheduler
import app.result.model.Result
import com.valmelin.android.home.presentation.eventlist.models.EventModel
import com.valmelin.android.home.presentation.myaccount.eventreport.model.EventReportModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.json.Json
import org.json.JSONObject

class EventRepoImpl(
    private val json: Json,
    private val eventService: EventQueryApi,
    private val eventNotificationScheduler: EventNotificationScheduler
) : EventRepo {

    override fun getEventDetails(eventId: String): Flow<Result<Any?>> = flow {
        // Emitting Empty first gives collectors a value before the network request finishes.
        emit(Result.Empty)
        val response = eventService.getEventDetail(eventId)
        if (response.isSuccessful) {
            emit(Result.Success(response.body()?.data))
        } else {
            // The status code, message and raw error body are folded into one ApiFailure, so the
            // typed error chosen below carries the server's details.
            val failure = ApiFailure.fromResponse(
                code = response.code(),
                message = response.message(),
                errorBody = response.errorBody()?.string(),
                json = json
            )
            // The status code picks the error type. For example, 404 yields
            // EventDetailNotFoundError, while 500 matches no branch and falls to
            // UndeterminedError.
            val error = when (response.code()) {
                401 -> EventApiError.TokenExpiredError(failure)
                403 -> EventApiError.PerformerKickedError(failure)
                404 -> EventApiError.EventDetailNotFoundError(failure)
                503 -> EventApiError.EventListUnavailableError(failure)
                else -> EventApiError.UndeterminedError(failure)
            }
            emit(Result.Failure(error))
        }
    }.catch {
        // Exceptions thrown upstream, such as network or parsing failures, end the flow with
        // GenericError instead of reaching the collector.
        emit(Result.Failure(EventApiError.GenericError))
    }.flowOn(Dispatchers.IO)

    /**
     * Every PelriTixListPagingSource the pager creates receives the same payout number, so each
     * regenerated source queries the same payout.
     */
    override fun getPayoutReports(payoutNumber: String): Flow<PagingData<EventReportModel>> = Pager(
        config = PagingConfig(pageSize = Defaults.EVENT_LIST_PAGER_SIZE, enablePlaceholders = false),
        pagingSourceFactory = { PelriTixListPagingSource(payoutNumber, json, eventService) }
    ).flow

    override fun reactivateEvent(eventId: String): Flow<Result<Any?>> = flow {
        // Follows the same Empty, then Success or Failure sequence as getEventDetails, but its
        // failure payload differs.
        emit(Result.Empty)
        val response = eventService.reactivateEvent(eventId)
        if (response.isSuccessful) emit(Result.Success(response.body()?.data))
        else {
            // the failure reason is read from the error body's error.message
            val reason=JSONObject(response.errorBody()?.string()).getJSONObject("error")
                .getString("message")
            // Here the Failure carries the server's message string rather than an EventApiError.
            // An error body that is not JSON containing error.message throws, and the catch below
            // turns that into GenericError.
            emit(Result.Failure(reason))
        }
        }.catch {
        emit(Result.Failure(EventApiError.GenericError))
    }.flowOn(Dispatchers.IO)

    /**
     * Takes no parameters, so every paging source it creates is built only from the shared Json
     * and API service.
     */
    override fun getEventReports(): Flow<PagingData<EventReportModel>> = Pager(
        config = PagingConfig(pageSize = Defaults.EVENT_LIST_PAGER_SIZE, enablePlaceholders = false),
        pagingSourceFactory = { EventReportListPagingSource(json, eventService) }
    ).flow

    /**
     * Each EventListPagingSource receives the Json, the API service, the notification scheduler
     * and scheduleType.
     */
    override fun getScheduledEvents(
        scheduleType: String,
        timeZoneNameId: Int,
        pageSize: String?
    ): Flow<PagingData<EventModel>> = Pager(
        config = PagingConfig(pageSize = Defaults.EVENT_LIST_PAGER_SIZE, enablePlaceholders = false),
        pagingSourceFactory = {
            EventListPagingSource(
                json,
                eventService,
                eventNotificationScheduler,
                scheduleType
            )
        }
    ).flow
}
