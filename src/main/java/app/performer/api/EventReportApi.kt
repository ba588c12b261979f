/*
 * Fetches the post-event figures for one event: the gift leaderboard and separate reports for
 * viewers, virtual gifts, chats, quizzes and polls, shouts, hearts and e-commerce clicks. Each
 * call takes only the eventId, is a suspend function, and maps its JSON onto its own wrapper type,
 * so screens can load each report separately.
 */
package app.performer.api

import com.valmelin.android.home.presentation.postevent.models.chats.TotalChatsDataWrapper
import com.valmelin.android.home.presentation.postevent.models.clicks.TotalEcommerceClickDataWrapper
import com.valmelin.android.home.presentation.postevent.models.giftleaderboard.GiftLeaderboardDataWrapper
import com.valmelin.android.home.presentation.postevent.models.gifts.TotalVirtualGiftsDataWrapper
import com.valmelin.android.home.presentation.postevent.models.likes.TotalLikesDataWrapper
import com.valmelin.android.home.presentation.postevent.models.quiz.TotalQuizDataWrapper
import com.valmelin.android.home.presentation.postevent.models.shouts.TotalShoutsDataWrapper
import com.valmelin.android.home.presentation.postevent.models.viewers.TotalViewersDataWrapper

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface EventReportApi {

    /**
     * This path uses the singular event segment and has no reports segment, unlike every other
     * call in this interface, so it does not follow their pattern.
     */
    @GET("/valmelin/performer/api/v1/event/{eventId}/leaderboard")
    suspend fun getGiftLeaderboard(
        @Path("eventId") eventId: String
    ): Response<GiftLeaderboardDataWrapper>

    /**
     * For every call here Retrofit URL-encodes eventId into the path by default, so the server
     * receives the id as a single segment.
     */
    @GET("/valmelin/performer/api/v1/events/{eventId}/reports/viewer")
    suspend fun getViewerReport(
        @Path("eventId") eventId: String
    ): Response<TotalViewersDataWrapper>

    @GET("/valmelin/performer/api/v1/events/{eventId}/reports/virtual_gift")
    suspend fun getVirtualGiftReport(
        @Path("eventId") eventId: String
    ): Response<TotalVirtualGiftsDataWrapper>

    @GET("/valmelin/performer/api/v1/events/{eventId}/reports/chat")
    suspend fun getChatReport(
        @Path("eventId") eventId: String
    ): Response<TotalChatsDataWrapper>

    @GET("/valmelin/performer/api/v1/events/{eventId}/reports/quiz_and_polling")
    suspend fun getQuizReport(
        @Path("eventId") eventId: String
    ): Response<TotalQuizDataWrapper>

    @GET("/valmelin/performer/api/v1/events/{eventId}/reports/shout")
    suspend fun getShoutReport(
        @Path("eventId") eventId: String
    ): Response<TotalShoutsDataWrapper>

    /**
     * The likes report is read from the heart segment of the path.
     */
    @GET("/valmelin/performer/api/v1/events/{eventId}/reports/heart")
    suspend fun getLikesReport(
        @Path("eventId") eventId: String
    ): Response<TotalLikesDataWrapper>

    @GET("/valmelin/performer/api/v1/events/{eventId}/reports/ecommerce")
    suspend fun getEcommerceReport(
        @Path("eventId") eventId: String
    ): Response<TotalEcommerceClickDataWrapper>

}
