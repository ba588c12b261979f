/*
 * Declares two lookups of post-event statistics for one event id, each a Result flow.
 */
package app.domain.repository

import app.result.model.Result
import kotlinx.coroutines.flow.Flow

interface PostEventRepository {
    fun getPostEventStatsMap(eventId: String): Flow<Result<Any?>>
    fun getPostEventStats(eventId: String): Flow<Result<Any?>>
}
