/*
 * Loads event reports page by page for the Paging library, with page numbers kept as string keys.
 * load asks eventService for 20 items at a time. A body whose status isn't true becomes an error
 * picked by HTTP code in mapHttpError. Otherwise the next key comes from the response's pagination
 * data. Network and HTTP exceptions both become a generic error.
 */
package eventreport.paging

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.error.model.ApiFailure
import app.performer.api.EventQueryApi
import app.performer.error.EventApiError
import app.performer.exception.EventApiException
import com.valmelin.android.home.presentation.myaccount.eventreport.model.EventReportModel
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

internal class EventReportListPagingSource(
  private val json: Json,
  private val eventService: EventQueryApi,
) : PagingSource<String, EventReportModel>() {
  /**
   * Returning null gives a refresh no page to resume from, so the reload arrives with a null key
   * and load starts again at page "1".
   */
  override fun getRefreshKey(state: PagingState<String, EventReportModel>): String? {
    return null
  }

  override suspend fun load(params: LoadParams<String>): LoadResult<String, EventReportModel> {
    return try {
      val pageNumber = params.key
      // A null key, as on the first load, is sent as page "1".
      val response = eventService.getGiftRevenues(limit = 20, page = pageNumber ?: "1")

      val event = response.body()
      // A missing body also takes this branch, because null?.status is null and not true.
      if (event?.status != true) {
        LoadResult.Error(
          EventApiException(
            response.mapHttpError(),
          ),
        )
      } else {
        // Only forward keys are made and prevKey stays null. With pagination page 3 and nextPage
        // true, the next key is "4"; nextPage false ends the list.
        LoadResult.Page(
          data = event.data!!.eventReports,
          prevKey = null,
          nextKey = if (event.data.pagination.nextPage) {
            (event.data.pagination.page + 1).toString()
          } else {
            null
          },
        )
      }
    } catch (e: IOException) {
      /**
       *  IOException is thrown in case of network problem.
       */
      LoadResult.Error(EventApiException(EventApiError.GenericError))
    } catch (e: HttpException) {
      /**
       * HttpException is thrown in case of any http exception like 500 or 401.
       */
      LoadResult.Error(EventApiException(EventApiError.GenericError))
    }
  }

  private fun <T> Response<T>.mapHttpError(): EventApiError {
    val rawResp = this.raw()

    // The error body text is null when the response carries no error body.
    val apiFailure = ApiFailure.fromResponse(
      code = rawResp.code,
      message = rawResp.message,
      errorBody = this.errorBody()?.string(),
      json = json,
    )
    // A success code with a false status, such as 200, falls to the else branch and becomes
    // UndeterminedError.
    return when (rawResp.code) {
      401 -> {
        EventApiError.TokenExpiredError(apiFailure)
      }

      503 -> {
        EventApiError.EventListUnavailableError(apiFailure)
      }

      403 -> {
        EventApiError.PerformerKickedError(apiFailure)
      }

      404 -> {
        EventApiError.EventDetailNotFoundError(apiFailure)
      }

      else -> {
        EventApiError.UndeterminedError(apiFailure)
      }
    }
  }

  companion object
}
