/*
 * Serves recorded throwables from Chucker's Room database, following the transaction DAO's
 * pattern. Each call builds a fresh ThrowableDatabaseDao and a RoomSQLiteQuery with bound
 * arguments. Reads return LiveData that reruns when the throwables table changes, and clearing
 * runs once as a coroutine. The list query reads only summary columns, newest date first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // Chucker's database classes are internal to its module.

package app.debug.dao

import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.debug.db.ClearThrowablesTask
import app.debug.db.ThrowableByIdQuery
import app.debug.db.ThrowableDatabaseDao
import app.debug.db.ThrowableListQuery
import com.chuckerteam.chucker.internal.data.entity.RecordedThrowable as ThrowableItem
import com.chuckerteam.chucker.internal.data.entity.RecordedThrowableTuple as ThrowableListItem
import com.chuckerteam.chucker.internal.support.distinctUntilChanged
import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase

internal class RoomThrowableDao(private val database: ChuckerDatabase) : ThrowableDao {

    override fun getAllThrowables(): LiveData<List<ThrowableListItem>> {
        // The queries run on Chucker's database through this holder of its shared statements.
        val dao = ThrowableDatabaseDao(database)
        val query = RoomSQLiteQuery.acquire(
            "SELECT id,tag,date,clazz,message FROM throwables ORDER BY date DESC",
            0
        )
        return dao.database.invalidationTracker
            .createLiveData(arrayOf("throwables"), false, ThrowableListQuery(dao, query))
    }

    override fun getThrowableById(id: Long): LiveData<ThrowableItem> {
        val dao = ThrowableDatabaseDao(database)
        val query = RoomSQLiteQuery.acquire("SELECT * FROM throwables WHERE id = ?", 1)
        query.bindLong(1, id)
        return dao.database.invalidationTracker
            .createLiveData(arrayOf("throwables"), false, ThrowableByIdQuery(dao, query))
            .distinctUntilChanged()
    }

    override suspend fun clearThrowables() {
        val dao = ThrowableDatabaseDao(database)
        // Passing true wraps the delete in a database transaction.
        CoroutinesRoom.execute(dao.database, true, ClearThrowablesTask(dao))
    }
}
