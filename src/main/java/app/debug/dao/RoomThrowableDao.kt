package app.debug.dao

import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.debug.db.ClearThrowablesTask
import app.debug.db.ThrowableByIdQuery
import app.debug.db.ThrowableDatabaseDao
import app.debug.db.ThrowableListQuery
import app.debug.model.ThrowableItem
import app.debug.model.ThrowableListItem
import app.livedata.distinctUntilChanged
import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase

/**
 * Uses the same hand-built query pattern as the transaction DAO, over the "throwables" table.
 */
internal class RoomThrowableDao(private val database: ChuckerDatabase) : ThrowableDao {

    override fun getAllThrowables(): LiveData<List<ThrowableListItem>> {
        // The cast throws ClassCastException unless throwableDao() returns a ThrowableDatabaseDao.
        val dao = database.throwableDao() as ThrowableDatabaseDao
        // The list reads only the summary columns; the full row is read by id.
        val query = RoomSQLiteQuery.acquire(
            "SELECT id,tag,date,clazz,message FROM throwables ORDER BY date DESC",
            0
        )
        return dao.db.invalidationTracker
            .createLiveData(arrayOf("throwables"), false, ThrowableListQuery(dao, query))
    }

    override fun getThrowableById(id: Long): LiveData<ThrowableItem> {
        val dao = database.throwableDao() as ThrowableDatabaseDao
        val query = RoomSQLiteQuery.acquire("SELECT * FROM throwables WHERE id = ?", 1)
        query.bindLong(1, id)
        // Any write to throwables re-runs this query, even a write to another id.
        return dao.db.invalidationTracker
            .createLiveData(arrayOf("throwables"), false, ThrowableByIdQuery(dao, query))
            .distinctUntilChanged()
    }

    override suspend fun clearThrowables() {
        val dao = database.throwableDao() as ThrowableDatabaseDao
        // true runs the delete inside a transaction.
        CoroutinesRoom.execute(dao.db, true, ClearThrowablesTask(dao))
    }
}
