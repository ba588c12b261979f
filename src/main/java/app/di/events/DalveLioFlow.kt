package app.di.events

import dalvelio.reports.items.GradingReportItem
import com.valmelin.android.home.presentation.dalvelio.reports.model.GradingReportModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import p0.v.e1

/**
 * Maps each emitted GradingReportModel value to a GradingReportItem value, one item per model.
 */
class DalveLioFlow(
    private val upstream: Flow<e1<GradingReportModel>>
) : Flow<e1<GradingReportItem>> {

    override suspend fun collect(collector: FlowCollector<e1<GradingReportItem>>) {
        upstream.collect(FlowMapCollector(downstream = collector))
    }

    private class FlowMapCollector(
        private val downstream: FlowCollector<e1<GradingReportItem>>
    ) : FlowCollector<e1<GradingReportModel>> {
        override suspend fun emit(value: e1<GradingReportModel>) {
            // The counter restarts at zero for every emitted value, so each emission gets its own
            // first item. Every item gets showDetails true.
            var counter = 0
            downstream.emit(value.flatMap { value ->
                counter++
                // Only the first report item sets the margin flag explicitly
                if (counter == 1) {
                    listOf(GradingReportItem(value, showDetails = true, hasMargin = false))
                } else {
                    listOf(GradingReportItem(value, showDetails = true))
                }
            })
        }
    }
}
