/*
 * Declares reads, search and clearing for recorded HTTP transactions. List and single-item reads
 * return LiveData, which can deliver new values later. Bulk fetch and clear are one-shot suspend
 * calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // Chucker's database classes are internal to its module.

package app.debug.dao

import androidx.lifecycle.LiveData
import com.chuckerteam.chucker.internal.data.entity.HttpTransactionTuple as TransactionListItem
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction

internal interface HttpTransactionDao {

    fun searchTransactions(
        code: String,
        path: String
    ): LiveData<List<TransactionListItem>>

    fun getAllTransactions(): LiveData<List<TransactionListItem>>

    suspend fun fetchAllTransactions(): List<HttpTransaction>

    fun getTransactionById(id: Long): LiveData<HttpTransaction>

    suspend fun clearTransactions()
}
