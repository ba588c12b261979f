package app.debug.dao

import androidx.lifecycle.LiveData
import app.debug.model.ThrowableItem
import app.debug.model.ThrowableListItem

/**
 * Stored throwables: observable list and by-id reads, and a suspend clear.
 */
interface ThrowableDao {

    fun getAllThrowables(): LiveData<List<ThrowableListItem>>

    fun getThrowableById(id: Long): LiveData<ThrowableItem>

    suspend fun clearThrowables()
}
