/*
 * One pending event stored as serialized text; the default id 0 lets Room assign the key.
 */
package app.beacon.pending

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class PendingEventEntity(
    @PrimaryKey(autoGenerate = true) val id:Int = 0,
    val serializedEvent : String
)
