/*
 * Rewrites each PagingData before passing it on. Items implementing OnReportClickSetter get a
 * click handler that sends a report-page-loaded analytics event. Every item is returned as the
 * same object in the same position.
 */
package app.dalvelio.reports.pager.observers

import analytics.events.StGradingReportPageLoadedEvent
import androidx.paging.PagingData
import androidx.paging.map
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import kotlinx.coroutines.flow.FlowCollector
import dalvelio.reports.items.OnReportClickSetter
import timber.log.Timber

class MappingReportCollector(
    private val collector: FlowCollector<PagingData<Item<GroupieViewHolder>>>,
    private val reportInitObserver: ReportInitObserver
) : FlowCollector<PagingData<Item<GroupieViewHolder>>> {
    override suspend fun emit(value: PagingData<Item<GroupieViewHolder>>) {
        val mappedData = value.map {
            if (it is OnReportClickSetter) {
                // The handler reads the fragment, its type and reportsFragment at click time, not
                // at mapping time. If reportsFragment is null by then, the click sends no event.
                it.setOnReportClick {

                    val fragment = reportInitObserver.fragment
                    val reportsFragment = fragment.reportsFragment
                    if (reportsFragment != null) {
                        val type = fragment.type
                        val title = when (type) {
                            ReportPage.ALL -> "All"
                            ReportPage.MONTHLY -> "Monthly"
                            ReportPage.EVENTS -> "Events"
                            // Detail pages have no tab title, so their event carries an empty page
                            // name and a warning is logged. ReportInitObserver throws for these
                            // types before it builds the flow.
                            ReportPage.MONTHLY_DETAILED -> "".also {
                                Timber.w("MONTHLY_DETAILED does not have a title")
                            }
                            ReportPage.EVENTS_BY_MONTH -> "".also {
                                Timber.w("EVENTS_BY_MONTH does not have a title")
                            }
                        }

                        val event =
                            StGradingReportPageLoadedEvent(
                                page = title,
                                liveEventId = it.liveStreamReferencesId ?: "",
                                liveEventUuid = it.liveEventId ?: "",
                            )
                        reportsFragment.valmeLinEventsTracker.onEvent(event)
                    }

                }
            }
            it
        }
        collector.emit(mappedData)
    }

}
