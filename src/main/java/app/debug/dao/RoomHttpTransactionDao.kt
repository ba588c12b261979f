/*
 * Implements the transaction DAO by running hand-written SQL on Chucker's Room database. Each
 * method builds a fresh TransactionDatabaseDao and acquires a RoomSQLiteQuery, then binds its
 * arguments. It then either wraps the query in invalidation-tracker LiveData, which reruns it when
 * the transactions table changes, or runs it once through CoroutinesRoom. The list queries select
 * only summary columns, newest request first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // Chucker's database classes are internal to its module.

package app.debug.dao

import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.debug.db.ClearTransactionsTask
import app.debug.db.DebugQueryable
import app.debug.db.SearchTransactionsQuery
import app.debug.db.TransactionByIdQuery
import app.debug.db.TransactionDatabaseDao
import app.debug.db.TransactionListQuery
import com.chuckerteam.chucker.internal.data.entity.HttpTransactionTuple as TransactionListItem
import com.chuckerteam.chucker.internal.support.distinctUntilChanged
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase

internal class RoomHttpTransactionDao(private val database: ChuckerDatabase) : HttpTransactionDao {

    override fun getAllTransactions(): LiveData<List<TransactionListItem>> {
        // getTransactionQueries builds a TransactionDatabaseDao over Chucker's database, so the cast
        // holds.
        val dao = getTransactionQueries() as TransactionDatabaseDao
        // The second argument is the number of bound parameters, zero here because the SQL has no
        // placeholders.
        val query = RoomSQLiteQuery.acquire(
            "SELECT id, requestDate, tookMs, protocol, method, host, path, scheme, responseCode, requestPayloadSize, responsePayloadSize, error FROM transactions ORDER BY requestDate DESC",
            0
        )
        // With inTransaction set to false, the tracker reruns the query whenever the transactions
        // table is invalidated.
        return dao.database.invalidationTracker
            .createLiveData(arrayOf("transactions"), false, SearchTransactionsQuery(dao, query))
    }

    override fun searchTransactions(
        code: String,
        path: String
    ): LiveData<List<TransactionListItem>> {
        // A bare "%" matches every path
        val cleanedPath = if (path.isNotEmpty()) "%$path%" else "%"
        val dao = getTransactionQueries() as TransactionDatabaseDao
        // The code is a prefix match: "2" becomes "2%", which matches 200 or 204, and the path
        // "api" becomes "%api%".
        val codePattern = "$code%"
        val query = RoomSQLiteQuery.acquire(
            "SELECT id, requestDate, tookMs, protocol, method, host, path, scheme, responseCode, requestPayloadSize, responsePayloadSize, error FROM transactions WHERE responseCode LIKE ? AND path LIKE ? ORDER BY requestDate DESC",
            2
        )
        // Bind indices are 1-based and follow placeholder order, so the code pattern goes first
        // and the path pattern second.
        query.bindString(1, codePattern)
        query.bindString(2, cleanedPath)
        return dao.database.invalidationTracker
            .createLiveData(arrayOf("transactions"), false, SearchTransactionsQuery(dao, query))
    }

    override suspend fun fetchAllTransactions(): List<HttpTransaction> {
        val dao = getTransactionQueries() as TransactionDatabaseDao
        val query = RoomSQLiteQuery.acquire("SELECT * FROM transactions", 0)
        // Runs the query once through Room's coroutine support, without a transaction; the cast
        // relies on TransactionListQuery producing HttpTransaction rows.
        return CoroutinesRoom.execute(dao.database, false, TransactionListQuery(dao, query)) as List<HttpTransaction>
    }

    override fun getTransactionById(id: Long): LiveData<HttpTransaction> {
        val dao = getTransactionQueries() as TransactionDatabaseDao
        val query = RoomSQLiteQuery.acquire("SELECT * FROM transactions WHERE id = ?", 1)
        query.bindLong(1, id)
        return dao.database.invalidationTracker
            .createLiveData(arrayOf("transactions"), false, TransactionByIdQuery(dao, query))
            .distinctUntilChanged { old, new -> old?.hasTheSameContent(new) != false }
    }

    override suspend fun clearTransactions() {
        val dao = getTransactionQueries() as TransactionDatabaseDao
        // Passing true runs the clear inside a database transaction.
        CoroutinesRoom.execute(dao.database, true, ClearTransactionsTask(dao))
    }

    /**
     * A new wrapper is built on every call, and callers cast the DebugQueryable result back to
     * TransactionDatabaseDao.
     */
    fun getTransactionQueries(): DebugQueryable = TransactionDatabaseDao(database)
}
