/*
 * Builds paged, cached Groupie row lists of grading reports and restarts them from one shared
 * refresh trigger. Each list property re-subscribes to a repository paging flow when
 * refreshChannel emits. It then maps reports to rows whose divider flags depend on position, and
 * caches the rows in viewModelScope. subscribeData must run before _eventsGradingByMonth yields
 * any rows.
 */
package app.di.events

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.flatMap
import app.domain.usecase.DalveLioUseCase
import dalvelio.reports.items.GradingReportItem
import dalvelio.reports.items.DalveLioAllDividerItem
import dalvelio.reports.items.DalveLioMonthlyItem
import app.result.model.Result
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class DalveLioViewModel(
    val useCase: DalveLioUseCase,
) : ViewModel() {

    /**
     * Holds at most one pending refresh, so back-to-back refreshes collapse into one and tryEmit
     * never has to suspend.
     */
    private val refreshChannel =
        MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * onStart emits once per collector, so every list loads on first collection without a refresh
     * being sent.
     */
    private val refreshTriggerWithInitialValue = refreshChannel.onStart { emit(Unit) }

    /**
     * cachedIn runs after the mapping, so collectors share the built rows for the ViewModel's
     * lifetime.
     */
    val allGrading: Flow<PagingData<Item<GroupieViewHolder>>> = refreshTriggerWithInitialValue
        .flatMapLatest {
            useCase.repository.getPerformerGrades()
        }
        .map { pagingData ->
            var firstEvent = true // hides the divider of the next event item
            // Set for each new list, so its first monthly header gets no divider item above it.
            var isFirstLoad = true
            // The flags span the whole PagingData, so they rely on in-order mapping. Monthly A,
            // event 1, event 2, monthly B, event 3 gives A, 1 without divider, 2, a divider item,
            // B, 3 without divider. Other types are dropped.
            pagingData.flatMap { report ->
                when (report.type) {
                    "monthly" -> if (isFirstLoad) {
                        isFirstLoad = false
                        listOf(DalveLioMonthlyItem(report, "all", showDivider = false))
                    } else {
                        firstEvent = true
                        listOf(
                            DalveLioAllDividerItem(),
                            DalveLioMonthlyItem(report, "all", showDivider = false)
                        )
                    }
                    "event" -> if (firstEvent) {
                        firstEvent = false
                        listOf(GradingReportItem(report, dividerVisible = false))
                    } else {
                        listOf(GradingReportItem(report))
                    }
                    else -> emptyList()
                }
            }
        }
        .cachedIn(viewModelScope)

    val monthlyGrading: Flow<PagingData<DalveLioMonthlyItem>> = refreshTriggerWithInitialValue
        .flatMapLatest {
            useCase.repository.getGradingSummary()
        }
        .map { pagingData ->
            var first = true
            // The first row keeps the item's default divider setting, and every later row sets
            // showDivider to true.
            pagingData.flatMap { monthlyGrading ->
                if (first) {
                    first = false
                    listOf(DalveLioMonthlyItem(monthlyGrading, "monthly"))
                } else {
                    listOf(DalveLioMonthlyItem(monthlyGrading, "monthly", showDivider = true))
                }
            }
        }
        .cachedIn(viewModelScope)

    val eventGrading: Flow<PagingData<GradingReportItem>> = refreshTriggerWithInitialValue
        .flatMapLatest {
            useCase.repository.getGradingReports()
        }
        .map { pagingData ->
            var first = true
            // Only the first report row hides its divider.
            pagingData.flatMap { eventGrading ->
                if (first) {
                    first = false
                    listOf(GradingReportItem(eventGrading, dividerVisible = false))
                } else {
                    listOf(GradingReportItem(eventGrading))
                }
            }
        }
        .cachedIn(viewModelScope)

    /**
     * Starts as Result.Empty, and gradingStateFlow is its read-only view.
     */
    val gradingStore = MutableStateFlow<Result<*>>(Result.Empty)
    val gradingStateFlow = gradingStore.asStateFlow()

    /**
     * Stays an empty flow until subscribeData runs, and each call replaces it, so observers must
     * collect it again.
     */
    var _eventsGradingByMonth: Flow<PagingData<GradingReportItem>> = flow {}

    /**
     * Loads the month's detail into gradingStore and points the month's event list at periodId.
     */
    fun subscribeData(periodId: String) {
        // transformLatest cancels the running period block on each refresh.
        _eventsGradingByMonth = DalveLioFlow(
            refreshTriggerWithInitialValue.transformLatest { PeriodFlatMapLatest(this@DalveLioViewModel, periodId)(this, it) }
        ).cachedIn(viewModelScope)
        // The job is cancelled when the ViewModel is cleared.
        viewModelScope.launch { LoadDetailCollector(this@DalveLioViewModel, periodId)() }
    }
}
