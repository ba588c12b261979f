/*
 * Casts each upstream value to Preferences and emits its entry for the key, null when unset; other
 * types throw.
 */
package app.notification

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class MappedFlowCollector(
    private val collector: FlowCollector<Any?>,
    private val transform: Preferences.Key<*>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit((value as Preferences).get(transform))
    }
}
