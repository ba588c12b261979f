/*
 * Loads gift revenue reports for one payout, page by page, for Android Paging, using the page
 * number as a string key. load asks the event service for 20 items per page. A body with a true
 * status becomes a page whose next key is one past the current page while the server reports more
 * pages. Any other response becomes an error chosen by mapErrorResponse.
 */
package app.payout.detail.paging

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.error.model.ApiFailure
import app.performer.api.EventQueryApi
import app.performer.error.EventApiError
import app.performer.exception.EventApiException
import com.valmelin.android.home.presentation.myaccount.eventreport.model.EventReportModel as EventReport
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

class PelriTixListPagingSource constructor(
    private val payoutNumber: String,
    private val json: Json,
    private val eventService: EventQueryApi
) : PagingSource<String, EventReport>() {
    /**
     * Returning null makes a refresh start again with a null key, which load turns into page 1.
     */
    override fun getRefreshKey(state: PagingState<String, EventReport>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, EventReport> {
        val pagingItemLimit = 20

        try {
            val response = eventService.getGiftRevenuesByPayout(
                payoutNumber = payoutNumber,
                limit = pagingItemLimit,
                // The first load has no key and asks for page 1.
                page = params.key ?: "1"
            )

            val currentPageNumber = response.body()?.takeIf { it.status }?.data?.pagination?.page

            return if (response.body()?.status == true) {
                val responseData = response.body()!!.data!!

                // Pages are only appended forward, so there is no previous key. For example, page
                // 2 with nextPage true gives the next key "3", while nextPage false gives null and
                // ends loading.
                LoadResult.Page(
                    data = responseData.eventReports,
                    prevKey = null,
                    nextKey = currentPageNumber?.plus(1)?.takeIf { responseData.pagination.nextPage }?.toString()
                )
            } else {
                // Reached when status is false or the body is null, as Retrofit gives for non-2xx
                // responses.
                LoadResult.Error(EventApiException(mapErrorResponse(response)))
            }
        } catch (e: IOException) {
            // Both exception kinds map to the same generic error, so the HTTP status code is not
            // kept.
            return LoadResult.Error(EventApiException(EventApiError.GenericError))
        } catch (e: HttpException) {
            return LoadResult.Error(EventApiException(EventApiError.GenericError))
        }
    }

    /**
     * Builds an ApiFailure from the raw code, the message and the error body text, then picks the
     * error type by code; for example, 500 becomes UndeterminedError.
     */
    fun <T> mapErrorResponse(response: Response<T>): EventApiError {
        val failure = ApiFailure.fromResponse(
            response.raw().code,
            response.raw().message,
            response.errorBody()?.string(),
            json
        )

        return when (response.raw().code) {
            401 -> EventApiError.TokenExpiredError(failure)
            503 -> EventApiError.EventListUnavailableError(failure)
            403 -> EventApiError.PerformerKickedError(failure)
            404 -> EventApiError.EventDetailNotFoundError(failure)
            else -> EventApiError.UndeterminedError(failure)
        }
    }
}
