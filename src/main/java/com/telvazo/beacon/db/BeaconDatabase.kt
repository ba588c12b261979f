/*
 * Room database at schema version 1 with one table of PendingEventEntity rows, read through the
 * PendingEventStore DAO.
 */
package com.telvazo.beacon.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.beacon.pending.PendingEventEntity
import app.beacon.pending.PendingEventStore

@Database(entities = [PendingEventEntity::class], version = 1, exportSchema = false)
abstract class BeaconDatabase : RoomDatabase() {
  abstract fun eventDao(): PendingEventStore

  companion object
}
