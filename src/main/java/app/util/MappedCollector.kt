/*
 * For each preferences snapshot, emits the value stored under the key, or null when the key is
 * absent.
 */
package app.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class MappedCollector<T>(private val collector: FlowCollector<T?>,
                                  private val key: Preferences.Key<T>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[key])
    }
}
