package app.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

/**
 * This exception handler expects to be downstream of any local storage/cache that
 * are designed to push results to the [collector] like [DataStore] do: an [IOException]
 * is replaced by empty preferences, anything else is rethrown.
 */
suspend fun LocalStorageErrorHandler(collector: FlowCollector<Preferences>, it: Throwable) {
    // Cancellation and every other non-IO error propagate unchanged.
    when (it) {
        is IOException -> {
            val error = emptyPreferences()
            // Readers then see every key as missing, since empty preferences hold no entries.
            collector.emit(error)
        }
        else -> throw it
    }
}
