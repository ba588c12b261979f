/*
 * Wraps a paged stream of Groupie items so that each collection sends its emissions through a
 * MappingReportCollector tied to the given ReportInitObserver before they reach the caller's
 * collector.
 */
package app.dalvelio.reports.pager.observers

import androidx.paging.PagingData
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedReportFlow(
    private val flow: Flow<PagingData<Item<GroupieViewHolder>>>,
    private val reportInitObserver: ReportInitObserver
) : Flow<PagingData<Item<GroupieViewHolder>>> {
    override suspend fun collect(collector: FlowCollector<PagingData<Item<GroupieViewHolder>>>) {
        flow.collect(MappingReportCollector(collector, reportInitObserver))
    }
}
