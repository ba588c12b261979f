package app.domain.repository

import androidx.paging.PagingData
import app.result.model.Result
import com.valmelin.android.data.models.payout.PayoutHistoryModel
import com.valmelin.android.data.models.payout.UpdateBankRequestModel
import kotlinx.coroutines.flow.Flow

/**
 * Only the history is paged; every other call emits a Result with an untyped payload.
 */
interface PayoutRepository {
    fun getBankAccount(): Flow<Result<Any?>>
    fun deleteBankAccount(): Flow<Result<Any?>>
    fun withdrawPayout(accountId: String): Flow<Result<Any?>>
    fun getPayoutHistory(): Flow<PagingData<PayoutHistoryModel>>
    fun getPayoutSummary(): Flow<Result<Any?>>
    fun getPayoutStatus(): Flow<Result<Any?>>
    fun getPendingPayouts(): Flow<Result<Any?>>
    fun updateBankAccount(paymentRequest: UpdateBankRequestModel): Flow<Result<Any?>>
}
