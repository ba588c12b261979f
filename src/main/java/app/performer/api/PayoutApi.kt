/*
 * Covers the payout side of the performer account: payout history and dashboard, the bank account
 * on file and the list of banks, updating or removing that account, requesting a payout, and
 * fetching one payout by its number.
 */
package app.performer.api

import com.valmelin.android.data.models.payout.BankDetailWrapperModel
import com.valmelin.android.data.models.payout.BankWrapperModel
import com.valmelin.android.data.models.payout.PayoutDashboardWrapperModel
import com.valmelin.android.data.models.payout.PelriTixWrapperModel
import com.valmelin.android.data.models.payout.PayoutHistoryWrapperModel
import com.valmelin.android.data.models.payout.PayoutRequestWrapperModel
import com.valmelin.android.data.models.payout.RemoveBankWrapperModel
import com.valmelin.android.data.models.payout.UpdateBankRequestModel
import com.valmelin.android.data.models.payout.UpdateBankWrapperModel

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PayoutApi {

    /**
     * Pages by limit and offset rather than by page number as the event and grading lists do; for
     * example, limit 10 with offset 20 asks for the third page of ten.
     */
    @GET("/universe/v1/performer/payouts")
    suspend fun getPayoutHistory(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<PayoutHistoryWrapperModel>

    @GET("/universe/v1/performer/payouts/dashboard")
    suspend fun getPayoutDashboard(): Response<PayoutDashboardWrapperModel>

    @GET("/universe/v1/performer/bank")
    suspend fun getBankDetail(): Response<BankDetailWrapperModel>

    @GET("/universe/v1/banks")
    suspend fun getBanks(): Response<BankWrapperModel>

    @PATCH("/universe/v1/performer/bank")
    suspend fun updateBank(
        @Body body: UpdateBankRequestModel
    ): Response<UpdateBankWrapperModel>

    /**
     * Removal is a PATCH with no body parameter, so Retrofit sends an empty request body;
     * requestPayout does the same as a POST.
     */
    @PATCH("/universe/v1/performer/bank/remove")
    suspend fun removeBank(): Response<RemoveBankWrapperModel>

    @POST("/universe/v1/performer/payouts/request")
    suspend fun requestPayout(): Response<PayoutRequestWrapperModel>

    @GET("/universe/v1/performer/payouts/{payout_number}")
    suspend fun getPelriTix(
        @Path("payout_number") payoutNumber: String
    ): Response<PelriTixWrapperModel>
}
