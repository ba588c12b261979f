/*
 * Exposes two paged event lists, upcoming and past, that reload together: each signal on
 * refreshTrigger, plus one initial signal when collection starts, restarts both repository
 * queries, and the loaded pages are cached in viewModelScope so new collectors reuse them.
 */
package app.di.pagecache

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.domain.usecase.GetEventDetailsUseCase
import com.valmelin.android.home.presentation.eventlist.models.EventModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart

class EventListViewModel constructor(
    val eventRepoUseCase: GetEventDetailsUseCase
) : ViewModel() {

    /**
     * With one extra buffer slot and DROP_LATEST, tryEmit never suspends; while one refresh signal
     * is still pending, further signals are dropped.
     */
    val refreshTrigger = MutableSharedFlow<Unit>(
        onBufferOverflow = BufferOverflow.DROP_LATEST, extraBufferCapacity = 1
    )

    // Emits once on collection so both lists load without an explicit refresh.
    private val refreshFlow = refreshTrigger.onStart { emit(Unit) }

    val upcomingEvents: Flow<PagingData<EventModel>> =
        refreshFlow.flatMapLatest { eventRepoUseCase.repository.getScheduledEvents("upcoming", 0, null) }
            .cachedIn(viewModelScope)

    val pastEvents: Flow<PagingData<EventModel>> =
        refreshFlow.flatMapLatest { eventRepoUseCase.repository.getScheduledEvents("past", 0, null) }
            .cachedIn(viewModelScope)
}
