package event.repo

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.domain.repository.PayoutRepository
import app.error.model.ApiFailure
import app.payout.history.paging.PayoutHistoryPagingSource
import app.performer.api.PayoutApi
import app.performer.error.EventApiError
import app.result.model.Result
import com.valmelin.android.data.models.payout.PayoutHistoryModel
import com.valmelin.android.data.models.payout.UpdateBankRequestModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.json.Json
import retrofit2.Response

/**
 * Wraps each PayoutApi call in a cold Flow of Result that emits Result.Empty first and then one
 * Success or Failure, except payout history, which is returned as paged data.
 */
class PayoutRepoImpl(
    private val json: Json,
    private val payoutService: PayoutApi,
) : PayoutRepository {
    /**
     * Builds an ApiFailure from the raw HTTP status code, the status message, the error body text
     * and the shared Json, then picks the EventApiError subtype by status code; for example, 404
     * gives EventDetailNotFoundError and 500 falls to UndeterminedError.
     */
    private fun mapErrorResponse(response: Response<*>): EventApiError {
        // Reading the error body with string() consumes the OkHttp body stream, so the body text
        // is read only here.
        val errorApi = ApiFailure.fromResponse(
            response.raw().code,
            response.raw().message,
            response.errorBody()?.string(),
            json
        )

        val errorCode = response.raw().code
        return when (errorCode) {
            401 -> EventApiError.TokenExpiredError(errorApi)
            503 -> EventApiError.EventListUnavailableError(errorApi)
            403 -> EventApiError.PerformerKickedError(errorApi)
            404 -> EventApiError.EventDetailNotFoundError(errorApi)
            else -> EventApiError.UndeterminedError(errorApi)
        }
    }

    /**
     * Result.Empty is emitted before the request so collectors can show a loading state; a non-2xx
     * status becomes a mapped Failure, and Success carries body?.data, which is null when the body
     * or its data is null.
     */
    override fun getBankDetail() = flow {
        emit(Result.Empty)
        val response = payoutService.getBankDetail()

        if (response.isSuccessful) {
            emit(Result.Success(response.body()?.data))
        } else {
            emit(Result.Failure(mapErrorResponse(response)))
        }
    }.catch {
        emit(Result.Failure(error = EventApiError.GenericError))
    }.flowOn(Dispatchers.IO)

    override fun createPayoutRequest() = flow {
        emit(Result.Empty)
        val response = payoutService.requestPayout()

        if (response.isSuccessful) {
            emit(Result.Success(response.body()?.data))
        } else {
            emit(Result.Failure(mapErrorResponse(response)))
        }
    }.catch {
        emit(Result.Failure(error = EventApiError.GenericError))
    }.flowOn(Dispatchers.IO)

    /**
     * Unlike the other calls, Success here carries the whole response body, not its data field.
     */
    override fun getPelriTix(payoutNumber: String) = flow {
        emit(Result.Empty)
        val response = payoutService.getPelriTix(payoutNumber)

        if (response.isSuccessful) {
            emit(Result.Success(response.body()))
        } else {
            emit(Result.Failure(mapErrorResponse(response)))
        }
    }.catch {
        emit(Result.Failure(error = EventApiError.GenericError))
    }.flowOn(Dispatchers.IO)

    override fun getPayoutHistory(): Flow<PagingData<PayoutHistoryModel>> {
        // The factory lambda creates a new PayoutHistoryPagingSource each time the Pager needs
        // one, such as after invalidation; pages hold 20 items and there are no null placeholders.
        return Pager(config = PagingConfig(pageSize = 20, enablePlaceholders = false)) {
            PayoutHistoryPagingSource(json, payoutService)
        }.flow
    }

    /**
     * Follows the same Empty, then Success or Failure pattern, with data taken from the bank list
     * response.
     */
    override fun getBankList() = flow {
        emit(Result.Empty)
        val response = payoutService.getBanks()

        if (response.isSuccessful) {
            emit(Result.Success(response.body()?.data))
        } else {
            emit(Result.Failure(mapErrorResponse(response)))
        }
    }.catch {
        emit(Result.Failure(error = EventApiError.GenericError))
    }.flowOn(Dispatchers.IO)

    override fun removeBank() = flow {
        emit(Result.Empty)
        val response = payoutService.removeBank()

        if (response.isSuccessful) {
            emit(Result.Success(response.body()?.data))
        } else {
            emit(Result.Failure(mapErrorResponse(response)))
        }
    }.catch {
        emit(Result.Failure(error = EventApiError.GenericError))
    }.flowOn(Dispatchers.IO)

    override fun getPayoutDashboard() = flow {
        emit(Result.Empty)

        val response = payoutService.getPayoutDashboard()

        if (response.isSuccessful) {
            emit(Result.Success(response.body()?.data))
        } else {
            emit(Result.Failure(mapErrorResponse(response)))
        }
    }.catch {
        emit(Result.Failure(error = EventApiError.GenericError))
    }.flowOn(Dispatchers.IO)

    /**
     * The caller's request model is sent as is, and the result is mapped the same way as the other
     * calls.
     */
    override fun updateBank(
        bankData: UpdateBankRequestModel
    ) = flow {
        emit(Result.Empty)

        val response = payoutService.updateBank(bankData)

        if (response.isSuccessful) {
            emit(Result.Success(response.body()?.data))
        } else {
            emit(Result.Failure(mapErrorResponse(response)))
        }
    }.catch {
        emit(Result.Failure(error = EventApiError.GenericError))
    }.flowOn(Dispatchers.IO)
}
