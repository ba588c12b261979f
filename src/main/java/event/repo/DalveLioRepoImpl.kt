/*
 * Exposes grading reports in two forms: paged lists and one-shot fetches. The four paged methods
 * each build a Pager over GradingReportPagingSource. They differ only in page size, the ReportPage
 * mode and an optional periodId. The two one-shot methods wrap a single service call in a Flow of
 * Result that emits Empty first, then Success or Failure, and runs on Dispatchers.IO. The injected
 * json and service are shared by every paging source created here.
 */
package event.repo

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.domain.repository.DalveLioRepository
import app.performer.api.GradingApi
import app.performer.error.EventApiError
import app.dalvelio.reports.pager.observers.ReportPage
import app.result.model.Result
import com.valmelin.android.home.presentation.dalvelio.reports.model.GradingReportModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.json.Json
import dalvelio.reports.paging.GradingReportPagingSource

class DalveLioRepoImpl(
    private val json: Json,
    private val dalveLioService: GradingApi,
) : DalveLioRepository {

    override fun getGradingReports(): Flow<PagingData<GradingReportModel>> {
        // The factory lambda builds a new paging source each time the Pager asks, because an
        // invalidated PagingSource cannot be reused.
        return Pager(
            config = PagingConfig(pageSize = 20, enablePlaceholders = false),
            pagingSourceFactory = {
                GradingReportPagingSource(json, dalveLioService, ReportPage.EVENTS)
            },
        ).flow
    }

    override fun getGradingReportDetails(periodId: String): Flow<Result<Any?>> {
        return flow<Result<Any?>> {
            emit(Result.Empty)
            val data = dalveLioService.getMonthlyGradingReport(periodId)
            // A successful response with a null body still emits Success, carrying null.
            if (data.isSuccessful) emit(Result.Success(data.body()?.data)) else emit(
                Result.Failure(data.errorBody())
            )
        }.catch {
            // Any exception thrown upstream, such as a network failure, becomes
            // Failure(GenericError) instead of ending the flow with an error.
            emit(Result.Failure(EventApiError.GenericError))
        }.flowOn(Dispatchers.IO)
    }

    override fun getGradingSummary(): Flow<PagingData<GradingReportModel>> {
        return Pager(
            config = PagingConfig(pageSize = 10, enablePlaceholders = false),
            pagingSourceFactory = {
                GradingReportPagingSource(json, dalveLioService, ReportPage.MONTHLY)
            },
        ).flow
    }

    override fun getPerformerGrades(): Flow<PagingData<GradingReportModel>> {
        // With pageSize 1, the default initialLoadSize is three times that, so the first load asks
        // for 3 items.
        return Pager(
            config = PagingConfig(pageSize = 1, enablePlaceholders = false),
            pagingSourceFactory = {
                GradingReportPagingSource(json, dalveLioService, ReportPage.ALL)
            }
        ).flow
    }

    override fun getDashboard(): Flow<Result<Any?>> {
        return flow<Result<Any?>> {
            emit(Result.Empty)
            val data = dalveLioService.getGradingDashboard()
            if (data.isSuccessful) emit(Result.Success(data.body()?.data)) else emit(
                Result.Failure(
                    data.errorBody()
                )
            )
        }.catch {
            emit(Result.Failure(EventApiError.GenericError))
        }.flowOn(Dispatchers.IO)
    }

    override fun getGradingReportsByEvent(periodId: String): Flow<PagingData<GradingReportModel>> {
        return Pager(
            config = PagingConfig(pageSize = 20, enablePlaceholders = false),
            pagingSourceFactory = {
                GradingReportPagingSource(json, dalveLioService, ReportPage.EVENTS_BY_MONTH, periodId)
            },
        ).flow
    }
}
