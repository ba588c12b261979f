/*
 * Declares payout and bank-account operations. Only the payout history is paged, as PagingData of
 * PayoutHistoryModel. Every other call returns a Flow of Result, and updateBank takes its input as
 * an UpdateBankRequestModel.
 */
package app.domain.repository

import androidx.paging.PagingData
import app.result.model.Result
import com.valmelin.android.data.models.payout.PayoutHistoryModel
import com.valmelin.android.data.models.payout.UpdateBankRequestModel
import kotlinx.coroutines.flow.Flow

interface PayoutRepository {
    fun getBankDetail(): Flow<Result<Any?>>
    fun removeBank(): Flow<Result<Any?>>
    fun createPayoutRequest(): Flow<Result<Any?>>
    fun getPayoutHistory(): Flow<PagingData<PayoutHistoryModel>>
    fun getPayoutDashboard(): Flow<Result<Any?>>
    fun getPelriTix(payoutNumber: String): Flow<Result<Any?>>
    fun getBankList(): Flow<Result<Any?>>
    fun updateBank(bankData: UpdateBankRequestModel): Flow<Result<Any?>>
}
