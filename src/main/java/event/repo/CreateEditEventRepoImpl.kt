/*
 * Wraps each EventApi call (image upload, genre list, and creating, updating or cancelling an
 * event) in a cold Flow of Result. Each flow emits Result.Empty first, then one Success or Failure
 * built from the Retrofit response. Upstream work runs on Dispatchers.IO, and any exception thrown
 * there becomes Failure(EventApiError.GenericError). Upload and genre failures carry the message
 * text from the JSON error body. The three event calls instead map the HTTP status to an
 * EventApiError through toErrorResult, which uses the injected Json. Nothing is sent until the
 * flow is collected, and each collection sends a new request.
 */
package event.repo

import app.domain.repository.CreateEditEventRepository
import app.error.model.ApiFailure
import app.performer.api.EventApi
import app.performer.error.EventApiError
import app.result.model.Result
import com.valmelin.android.data.models.createedit.EventParamsObject
import com.valmelin.android.data.models.createedit.GenreDataWrapper
import com.valmelin.android.data.models.details.DetailModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Response
import java.io.InputStream
import kotlin.io.readBytes

class CreateEditEventRepoImpl(val createEditEventService: EventApi, val json: Json) : CreateEditEventRepository {

    /**
     * Kotlin's readBytes loads the whole stream into memory and does not close it, so closing it
     * is left to the caller.
     */
    override fun uploadImage(imageInputStream: InputStream): Flow<Result<Any?>> = flow<Result<Any?>> {

        // Empty arrives before the request is sent. The flow then ends with one Success or Failure
        // unless a collector throws.
        emit(Result.Empty)

        val imageByteArray = imageInputStream.readBytes()
        val requestBody = imageByteArray.toRequestBody("application/octet-stream".toMediaTypeOrNull())

        val response = createEditEventService.uploadImage(requestBody)

        when {
            response.isSuccessful -> {
                // The success value is null when the body, its result or thumbnailUrl is null.
                emit(Result.Success(response.body()?.result?.thumbnailUrl))
            }

            else -> {
                // This expects an error body shaped like {"error":{"message":...}}. A missing body
                // or key makes org.json throw, and the catch below turns that into GenericError.
                val errorMessage = JSONObject(response.errorBody()?.string()).getJSONObject("error").getString("message")
                emit(Result.Failure(errorMessage))
            }
        }
    }.catch {
        // catch only handles exceptions from upstream, not from collectors. flowOn moves the
        // request and the byte reading off the collector's dispatcher.
        emit(Result.Failure(EventApiError.GenericError))
    }.flowOn(Dispatchers.IO)

    override fun getGenreList(): Flow<Result<Any?>> = flow<Result<Any?>> {
        emit(Result.Empty)

        val response = createEditEventService.getGenres()
        when {
            response.isSuccessful -> {
                // If data is not a GenreDataWrapper, the cast throws and the result becomes
                // GenericError rather than Success.
                emit(Result.Success((response.body()?.data as GenreDataWrapper?)?.genreList))
            }

            else -> {
                val errorMessage = JSONObject(response.errorBody()?.string()).getJSONObject("error").getString("message")
                emit(Result.Failure(errorMessage))
            }
        }
    }.catch {
        emit(Result.Failure(EventApiError.GenericError))
    }.flowOn(Dispatchers.IO)

    override fun createEvent(createEventObject: EventParamsObject): Flow<Result<Any?>> = flow<Result<Any?>> {
        emit(Result.Empty)

        val response = createEditEventService.createEvent(createEventObject)

        when {
            response.isSuccessful -> {
                emit(Result.Success(response.body()?.data as DetailModel?))
            }

            else -> {
                // Unlike uploadImage and getGenreList, this failure carries a typed EventApiError
                // chosen by status code, not a message string.
                emit(Result.Failure(response.toErrorResult()))
            }
        }
    }.catch {
        emit(Result.Failure(EventApiError.GenericError))
    }.flowOn(Dispatchers.IO)

    override fun updateEvent(eventIdToUpdate: String, updateEventObject: EventParamsObject): Flow<Result<Any?>> = flow<Result<Any?>> {
        emit(Result.Empty)

        val response = createEditEventService.updateEvent(eventIdToUpdate, updateEventObject)

        when {
            response.isSuccessful -> {
                emit(Result.Success(response.body()?.data as DetailModel?))
            }

            else -> {
                emit(Result.Failure(response.toErrorResult()))
            }
        }
    }.catch {
        emit(Result.Failure(EventApiError.GenericError))
    }.flowOn(Dispatchers.IO)

    override fun cancelEvent(eventIdToCancel: String): Flow<Result<Any?>> = flow<Result<Any?>> {
        emit(Result.Empty)

        val response = createEditEventService.cancelEvent(eventIdToCancel)

        when {
            response.isSuccessful -> {
                emit(Result.Success(response.body()?.data as DetailModel?))
            }

            else -> {
                emit(Result.Failure(response.toErrorResult()))
            }
        }
    }.catch {
        emit(Result.Failure(EventApiError.GenericError))
    }.flowOn(Dispatchers.IO)

    /**
     * Every branch builds the same ApiFailure from the raw status code, the reason phrase, the
     * error body text and json; only the wrapper type differs. For example, a 403 gives
     * PerformerKickedError, and a 418 falls through to UndeterminedError.
     */
    private fun Response<*>.toErrorResult(): EventApiError {
        return when (code()) {
            401 -> EventApiError.TokenExpiredError(
                ApiFailure.fromResponse(
                    raw().code,
                    raw().message,
                    errorBody()?.string(),
                    json,
                ),
            )
            503 -> EventApiError.EventListUnavailableError(
                ApiFailure.fromResponse(
                    raw().code,
                    raw().message,
                    errorBody()?.string(),
                    json,
                ),
            )

            403 -> EventApiError.PerformerKickedError(
                ApiFailure.fromResponse(
                    raw().code,
                    raw().message,
                    errorBody()?.string(),
                    json,
                ),
            )
            404 -> EventApiError.EventDetailNotFoundError(
                ApiFailure.fromResponse(
                    raw().code,
                    raw().message,
                    errorBody()?.string(),
                    json,
                ),
            )
            else -> EventApiError.UndeterminedError(
                ApiFailure.fromResponse(
                    raw().code,
                    raw().message,
                    errorBody()?.string(),
                    json,
                ),
            )
        }
    }
}
