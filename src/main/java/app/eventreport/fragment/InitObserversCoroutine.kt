/*
 * Collects the view model's paging state and submits each emitted page set to the report adapter.
 * collectLatest cancels a submit still in progress when newer data arrives.
 */
package app.eventreport.fragment

import com.valmelin.android.home.presentation.myaccount.eventreport.fragment.EventReportFragment
import kotlinx.coroutines.flow.collectLatest

internal class InitObserversCoroutine(private val fragment : EventReportFragment) {
    suspend operator fun invoke() = fragment.eventsViewModel.state.collectLatest { pagingData ->
        fragment.reportAdapter.submitData(pagingData)
    }
}
