/*
 * Reads grading data for a performer: per-event grade pages, monthly grade pages, one month's
 * detailed report and a dashboard.
 */
package app.performer.api

import com.valmelin.android.home.presentation.dalvelio.details.model.GradingDashboardResponseModel
import com.valmelin.android.home.presentation.dalvelio.reports.model.DetailedGradingReportResponseModel
import com.valmelin.android.home.presentation.dalvelio.reports.model.GradingReportResponseModel

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface GradingApi {

    /**
     * These paths have no leading slash, so Retrofit resolves them relative to the base URL's own
     * path, unlike the root-anchored paths of the other interfaces.
     */
    @GET("universe/v1/performer/grades/event")
    suspend fun getEventGradingReport(
        @Query("period_id") periodId: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Response<GradingReportResponseModel>

    @GET("universe/v1/performer/grades/monthly/{period_id}")
    suspend fun getMonthlyGradingReport(
        @Path("period_id") periodId: String,
    ): Response<DetailedGradingReportResponseModel>

    /**
     * Same path as getEventGradingReport but without period_id, so no period is sent in the query.
     */
    @GET("universe/v1/performer/grades/event")
    suspend fun getEventGradingReports(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Response<GradingReportResponseModel>

    /**
     * Retrofit writes the detailed flag as true or false; getDetailedMonthlyGradingReports below
     * builds the same request from the same arguments.
     */
    @GET("universe/v1/performer/grades/monthly")
    suspend fun getMonthlyGradingReports(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("detailed") detailed: Boolean,
    ): Response<GradingReportResponseModel>

    @GET("universe/v1/performer/grades/dashboard")
    suspend fun getGradingDashboard(): Response<GradingDashboardResponseModel>

    @GET("universe/v1/performer/grades/monthly")
    suspend fun getDetailedMonthlyGradingReports(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("detailed") detailed: Boolean,
    ): Response<GradingReportResponseModel>
}
