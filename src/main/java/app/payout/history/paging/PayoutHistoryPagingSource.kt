/*
 * Loads payout history from the API in pages of PAGE_SIZE, using a zero-based page index as the
 * paging key. Successful responses become pages. Unsuccessful responses are mapped from their HTTP
 * status to an EventApiError. Network and HTTP exceptions become a generic error.
 */
package app.payout.history.paging

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.error.model.ApiFailure
import app.performer.api.PayoutApi
import app.performer.error.EventApiError
import app.performer.exception.EventApiException
import com.valmelin.android.data.models.payout.PayoutHistoryModel
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.net.HttpURLConnection
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.HttpURLConnection.HTTP_UNAVAILABLE

class PayoutHistoryPagingSource(
    private val json: Json,
    private val payoutService: PayoutApi
) : PagingSource<Int, PayoutHistoryModel>() {

    /**
     * Returning null makes every refresh start again from the first page.
     */
    override fun getRefreshKey(state: PagingState<Int, PayoutHistoryModel>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PayoutHistoryModel> {
        // A null key means the initial load and is treated as page 0.
        val page = params.key
        return try {
            // The offset is the page index times the page size, e.g. key 2 requests items 40 to
            // 59.
            val response = payoutService.getPayoutHistory(
                limit = PAGE_SIZE,
                offset = (page ?: 0) * PAGE_SIZE
            )

            val body = response.body()
            // A null body, or a body whose success flag isn't true, takes the error branch.
            if (body?.success == true) {
                // A missing data list counts as an empty page, which also ends paging.
                val history = body.data ?: emptyList()
                // Only a full page implies more may follow; 13 items ends paging. When the total
                // is an exact multiple of 20, one extra request returns an empty page and ends it.
                val lastLoadedPage = (history.size == PAGE_SIZE)
                val nextKey = if(lastLoadedPage) {
                    (page ?: 0) + 1
                } else null // signify no more pages

                LoadResult.Page(
                    data = history,
                    prevKey = null,
                    nextKey = nextKey
                )
            } else {
                LoadResult.Error(
                    EventApiException(
                        response.toErrorResult()
                    )
                )
            }
        } catch (e: IOException) {
            // Network failures carry no status and map to the generic error.
            LoadResult.Error(EventApiException(EventApiError.GenericError))
        } catch (e: HttpException) {
            LoadResult.Error(EventApiException(EventApiError.GenericError))
        }
    }

    /**
     * Builds an EventApiError from the response's status code, reason and error body.
     */
    private fun <T> Response<T>.toErrorResult(): EventApiError {
        val status = code()
        val reason = message()
        // Reading the error body here consumes it, so it can't be read again later.
        val body = errorBody()?.string()
        val inclusiveErrorInformation = ApiFailure.fromResponse(status, reason, body, json)
        // 401, 503, 403 and 404 map to specific errors; any other status, including 200 with
        // success false, becomes UndeterminedError.
        return when(status) {
            HttpURLConnection.HTTP_UNAUTHORIZED -> EventApiError.TokenExpiredError(inclusiveErrorInformation)
            HTTP_UNAVAILABLE -> EventApiError.EventListUnavailableError(inclusiveErrorInformation)
            HTTP_FORBIDDEN -> EventApiError.PerformerKickedError(inclusiveErrorInformation)
            HTTP_NOT_FOUND -> EventApiError.EventDetailNotFoundError(inclusiveErrorInformation)
            else -> EventApiError.UndeterminedError(inclusiveErrorInformation)
        }
    }

    companion object {

        /**
         * Used both as the request limit and as the full-page test that decides whether a next key
         * exists.
         */
        const val PAGE_SIZE = 20
    }
}
