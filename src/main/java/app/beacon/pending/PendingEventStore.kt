package app.beacon.pending

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/**
 * Room DAO over the pending beacon events; EventStoreRoom is its only user.
 */
@Dao
interface PendingEventStore {
    @Insert
    suspend fun insertAll(vararg events: PendingEventEntity)

    @Query("DELETE FROM PendingEventEntity WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: Array<Int>)

    @Query("SELECT * FROM PendingEventEntity")
    suspend fun getAll(): List<PendingEventEntity>
}
