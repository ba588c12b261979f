/*
 * Defines the data operations for building and changing events: image upload from a stream, genre
 * lookup, create, update and cancel. Each one returns a Flow of untyped Result values that callers
 * collect.
 */
package app.domain.repository

import com.valmelin.android.data.models.createedit.EventParamsObject
import app.result.model.Result
import kotlinx.coroutines.flow.Flow
import java.io.InputStream

interface CreateEditEventRepository {

    fun uploadImage(file: InputStream): Flow<Result<Any?>>
    fun getGenreList(): Flow<Result<Any?>>
    fun createEvent(params: EventParamsObject): Flow<Result<Any?>>
    fun updateEvent(eventIdToUpdate: String, updateEventObject: EventParamsObject): Flow<Result<Any?>>
    fun cancelEvent(eventIdToCancel: String): Flow<Result<Any?>>
}
