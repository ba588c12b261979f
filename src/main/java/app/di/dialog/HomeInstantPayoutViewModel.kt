/*
 * Exposes paged payout history and the payout dashboard, each reloaded from the repository on
 * refresh. Each stream collects refreshFlow on its own, so each gets an initial load when
 * collected and reloads on every later refreshTrigger emission.
 */
package app.di.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.domain.usecase.PayoutUseCase
import com.valmelin.android.data.models.payout.PayoutDashboardModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart

class HomeInstantPayoutViewModel(
    val payoutRepoUseCase: PayoutUseCase
): ViewModel() {

    var dashboard: PayoutDashboardModel? = null

    /**
     * With no replay and one buffer slot, a refresh request made while another is still pending is
     * dropped instead of suspending the caller.
     */
    val refreshTrigger = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )
    // Emits once when collected, then on every refresh request
    val refreshFlow = refreshTrigger.onStart { emit(Unit) }

    /**
     * flatMapLatest cancels the previous history flow on each refresh, and cachedIn keeps loaded
     * pages in viewModelScope so a re-collecting screen reuses them.
     */
    val historyPages = refreshFlow.flatMapLatest {
        payoutRepoUseCase.repository.getPayoutHistory()
    }.cachedIn(viewModelScope)

    val dashboardState = refreshFlow.flatMapLatest {
        payoutRepoUseCase.repository.getPayoutDashboard()
    }
}
