/*
 * Contract for persisting events under integer ids so they can later be deleted.
 */
package app.beacon.persistent

import com.telvazo.beacon.model.Event

interface EventStore {
    suspend fun save(event: Event)

    suspend fun deleteByIds(ids: Set<Int>)

    suspend fun getAll(): Map<Int, Event>
}
