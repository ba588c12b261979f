package app.notification

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the value stored under [transform] for each [Preferences] emitted upstream.
 */
class SecondMappedFlow(private val upstream: Flow<Any?>, private val transform: Preferences.Key<*>) : Flow<Any?> {

    /**
     * Each collect starts a new upstream collection and maps every value through
     * SecondMappedFlowCollector.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(SecondMappedFlowCollector(collector, transform))
    }
}
