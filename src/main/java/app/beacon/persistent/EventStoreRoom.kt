/*
 * Stores events as JSON strings in pending-event rows and decodes them back into a map keyed by
 * id.
 */
package app.beacon.persistent

import app.beacon.pending.PendingEventEntity
import app.beacon.pending.PendingEventStore
import com.telvazo.beacon.model.Event
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

internal class EventStoreRoom(private val pendingEventDao: PendingEventStore) : EventStore {
    override suspend fun save(event: Event) {
        val json = Json
        val serializedEvent = json.encodeToString(json.serializersModule.serializer(), event)
        val entity = PendingEventEntity(serializedEvent = serializedEvent)
        pendingEventDao.insertAll(entity)
    }

    override suspend fun deleteByIds(ids: Set<Int>) {
        pendingEventDao.deleteByIds(ids.toTypedArray())
    }

    override suspend fun getAll(): Map<Int, Event> {
        val json = Json
        return pendingEventDao.getAll()
            .map {
                // Each row's id becomes the map key, so deleteByIds can later remove exactly the
                // rows read here. A row whose text fails to decode makes the whole read throw.
                it.id to json.decodeFromString(json.serializersModule.serializer<Event>(), it.serializedEvent)
            }
            .toMap()
    }
}
