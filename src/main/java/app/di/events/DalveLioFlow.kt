/*
 * Wraps a paging flow of grading report models and turns each PagingData it emits into PagingData
 * of list items. The upstream is collected only while something collects this flow. Each model
 * becomes exactly one item, and every item is highlighted.
 */
package app.di.events

import dalvelio.reports.items.GradingReportItem
import com.valmelin.android.home.presentation.dalvelio.reports.model.GradingReportModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.paging.PagingData
import androidx.paging.flatMap

class DalveLioFlow(
    private val upstream: Flow<PagingData<GradingReportModel>>
) : Flow<PagingData<GradingReportItem>> {

    override suspend fun collect(collector: FlowCollector<PagingData<GradingReportItem>>) {
        upstream.collect(FlowMapCollector(downstream = collector))
    }

    private class FlowMapCollector(
        private val downstream: FlowCollector<PagingData<GradingReportItem>>
    ) : FlowCollector<PagingData<GradingReportModel>> {
        override suspend fun emit(value: PagingData<GradingReportModel>) {
            // The counter is local to each emit, so numbering starts again with every new
            // PagingData. Only the first model passed to flatMap, where counter is 1, gets
            // dividerVisible false.
            var counter = 0
            downstream.emit(value.flatMap { value ->
                counter++
                // Only the first report item sets the margin flag explicitly
                if (counter == 1) {
                    listOf(GradingReportItem(value, highlighted = true, dividerVisible = false))
                } else {
                    listOf(GradingReportItem(value, highlighted = true))
                }
            })
        }
    }
}
