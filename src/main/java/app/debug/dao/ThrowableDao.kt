/*
 * Declares operations on recorded throwables: list and single-item reads exposed as LiveData, plus
 * a suspend call that clears all of them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // Chucker's database classes are internal to its module.

package app.debug.dao

import androidx.lifecycle.LiveData
import com.chuckerteam.chucker.internal.data.entity.RecordedThrowable as ThrowableItem
import com.chuckerteam.chucker.internal.data.entity.RecordedThrowableTuple as ThrowableListItem

internal interface ThrowableDao {

    fun getAllThrowables(): LiveData<List<ThrowableListItem>>

    fun getThrowableById(id: Long): LiveData<ThrowableItem>

    suspend fun clearThrowables()
}
