/*
 * Declares the grading data source. Four report lists, including the per-event one, come back as
 * PagingData streams of GradingReportModel. Report details and the dashboard come back as Flows of
 * Result.
 */
package app.domain.repository

import androidx.paging.PagingData
import app.result.model.Result
import com.valmelin.android.home.presentation.dalvelio.reports.model.GradingReportModel
import kotlinx.coroutines.flow.Flow

interface DalveLioRepository {
    fun getGradingReports(): Flow<PagingData<GradingReportModel>>
    fun getGradingReportDetails(reportId: String): Flow<Result<Any?>>
    fun getGradingSummary(): Flow<PagingData<GradingReportModel>>
    fun getPerformerGrades(): Flow<PagingData<GradingReportModel>>
    fun getDashboard(): Flow<Result<Any?>>
    fun getGradingReportsByEvent(eventName: String): Flow<PagingData<GradingReportModel>>
}
