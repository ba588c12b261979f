package app.di.stats

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.domain.usecase.GetEventDetailsUseCase
import com.valmelin.android.home.presentation.myaccount.eventreport.model.EventReportModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart

/**
 * Refresh requests can be sent with tryEmit without suspending. One request is buffered, and any
 * more that arrive while it is pending are dropped.
 */
internal class HomeEventReportViewModel(eventRepoUseCase: GetEventDetailsUseCase) : ViewModel() {
  private val repository = eventRepoUseCase

  // Each emission reloads the event report list.
  val refreshChannel = MutableSharedFlow<Unit>(
    replay = 0,
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_LATEST,
  )

  /**
   * Emits once as soon as it is collected, then
   * whatever [refreshChannel] emits.
   */
  private val refreshFlow = refreshChannel.onStart {
    // This first value makes the list load without waiting for an explicit refresh.
    emit(Unit)
  }

  /**
   * Paged event reports, reloaded on every [refreshFlow] emission
   * and cached in [viewModelScope].
   */
  val state: Flow<PagingData<EventReportModel>> = refreshFlow.flatMapLatest {
    // flatMapLatest cancels the previous paging stream when a refresh arrives. cachedIn keeps the
    // loaded pages for new collectors.
    repository.run {
      repository.getEventReports()
    }
  }.cachedIn(viewModelScope)
}
