package com.telvazo.beacon.db

import androidx.room.RoomDatabase
import app.beacon.pending.PendingEventStore

abstract class BeaconDatabase : RoomDatabase() {
  abstract fun eventDao(): PendingEventStore

  /**
   * This empty companion gives extension functions a place to attach.
   */
  companion object
}
