package app.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every [Preferences] emitted by [source] to the value stored under [key].
 */
internal class MappedFlow<T>(private val source: Flow<Preferences>, private val key: Preferences.Key<T>) : Flow<T?> {
    override suspend fun collect(collector: FlowCollector<T?>) {
        // Each collect starts a fresh collection of source; nothing is shared or cached.
        source.collect(MappedCollector(collector, key))
    }
}
