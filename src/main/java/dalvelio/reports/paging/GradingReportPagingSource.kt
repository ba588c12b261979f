/*
 * Paging source that loads grading reports page by page from GradingApi and picks the endpoint and
 * page size from the report type. A successful body becomes a page with no previous key and has a
 * next key only while the server reports more pages. Failed responses and network or HTTP
 * exceptions become GradingApiException errors. A refresh always restarts at page 1 because no
 * refresh key is given.
 */
package dalvelio.reports.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.error.model.ApiFailure
import app.performer.api.GradingApi
import app.dalvelio.reports.pager.observers.ReportPage
import app.dalvelio.reports.pager.observers.ReportPage.ALL
import app.dalvelio.reports.pager.observers.ReportPage.EVENTS
import app.dalvelio.reports.pager.observers.ReportPage.EVENTS_BY_MONTH
import app.dalvelio.reports.pager.observers.ReportPage.MONTHLY
import app.dalvelio.reports.pager.observers.ReportPage.MONTHLY_DETAILED
import com.valmelin.android.home.presentation.dalvelio.reports.model.GradingReportModel
import java.io.IOException
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import retrofit2.Response

internal class GradingReportPagingSource(
    val json: Json,
    private val service: GradingApi,
    private val type: ReportPage,
    private val periodId: String = ""
) :
    PagingSource<Int, GradingReportModel>() {

    override fun getRefreshKey(state: PagingState<Int, GradingReportModel>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GradingReportModel> {
        // With no key, as on the first load or a refresh, paging starts at page 1.
        val position = params.key ?: 1
        return try {
            val response = getResponseByType(position)
            val reports = response.body()
            if (reports != null && reports.success) {
                // The next key comes from the server's page number, not the requested position:
                // page 3 with nextPage true gives key 4.
                val nextKey = if (reports.data.pagination.nextPage)
                    reports.data.pagination.page + 1
                else
                    null
                LoadResult.Page(
                    data = reports.data.items,
                    prevKey = null,
                    nextKey = nextKey
                )
            } else {
                // Both a null body and a body with success false end here, with the HTTP status
                // code and message.
                LoadResult.Error(GradingApiException(response.toError()))
            }
        } catch (exception: IOException) {
            // IO and HTTP exceptions both produce code 0 with an empty message.
            val error = GradingAPIError(errorCode = 0, errorMessage = "")
            return LoadResult.Error(GradingApiException(error))
        } catch (exception: HttpException) {
            val error = GradingAPIError(errorCode = 0, errorMessage = "")
            return LoadResult.Error(GradingApiException(error))
        }
    }

    /**
     * Builds the error from the raw HTTP status code and reason message.
     */
    private fun <T> Response<T>.toError(): GradingAPIError {
        val networkResponse = raw()
        ApiFailure.fromResponse(
            code = networkResponse.code,
            message = networkResponse.message,
            errorBody = this.errorBody()?.string(),
            json = json
        )
        return GradingAPIError(networkResponse.code, networkResponse.message)
    }

    /**
     * ALL requests one item per page, MONTHLY ten, and both event types twenty. Only
     * EVENTS_BY_MONTH uses periodId. The IllegalArgumentException for MONTHLY_DETAILED is not
     * caught by load and propagates to the caller.
     */
    private suspend fun getResponseByType(page: Int) = when (type) {
        ALL -> service.getMonthlyGradingReports(page, 1, true)
        MONTHLY -> service.getDetailedMonthlyGradingReports(page, 10, false)
        EVENTS -> service.getEventGradingReports(page, 20)
        MONTHLY_DETAILED -> throw IllegalArgumentException("MONTHLY_DETAILED not a paging source")
        EVENTS_BY_MONTH -> service.getEventGradingReport(periodId, page, 20)
    }

    companion object
}
