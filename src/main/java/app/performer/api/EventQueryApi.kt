/*
 * Reads performer events: a paged event list, one event's details, reactivation of an event, and
 * gift revenue pages overall or for one payout. Each call is a suspend function whose Response the
 * caller checks.
 */
package app.performer.api

import com.valmelin.android.data.models.details.DetailSuperModel
import com.valmelin.android.data.models.reactivate.ReactivateSuperModel
import com.valmelin.android.home.presentation.eventlist.models.EventListModel
import com.valmelin.android.home.presentation.myaccount.eventreport.model.EventReportListResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface EventQueryApi {

    /**
     * A null next is left out of the query, as for the first page; an empty string still puts
     * "next=" in the query.
     */
    @GET("/valmelin/performer/api/v1/events")
    suspend fun getEvents(
        @Query("schedule") schedule: String,
        @Query("limit") limit: Int,
        @Query("next") next: String?,
    ): Response<EventListModel>

    /**
     * Retrofit URL-encodes the eventId path value by default, so a slash inside it is sent as %2F
     * rather than adding a path segment.
     */
    @GET("/valmelin/performer/api/v1/events/{eventId}")
    suspend fun getEventDetail(
        @Path("eventId") eventId: String
    ): Response<DetailSuperModel>

    /**
     * This POST has no body parameter, so Retrofit sends it with an empty body.
     */
    @POST("/valmelin/performer/api/v1/events/{eventId}/reactivate")
    suspend fun reactivateEvent(
        @Path("eventId") eventId: String
    ): Response<ReactivateSuperModel>

    @GET("/universe/v1/performer/events/gift_revenues")
    suspend fun getGiftRevenues(
        @Query("limit") limit: Int,
        @Query("page") page: String
    ): Response<EventReportListResponse>

    /**
     * Requests the same path as getGiftRevenues and adds a payout_number query ahead of limit and
     * page.
     */
    @GET("/universe/v1/performer/events/gift_revenues")
    suspend fun getGiftRevenuesByPayout(
        @Query("payout_number") payoutNumber: String,
        @Query("limit") limit: Int,
        @Query("page") page: String,
    ): Response<EventReportListResponse>
}
