/*
 * Suspends while the repository cancels the event being edited, and maps each emitted result to
 * the fragment's UI: Empty shows the loader, and Success or Failure hides it. It must run inside a
 * coroutine and returns only once the flow completes.
 */
package app.createedit

import analytics.events.EventDeletedEvent
import android.view.View
import androidx.navigation.fragment.findNavController
import app.result.model.Result
import com.valmelin.android.R
import com.valmelin.android.data.models.details.DetailModel
import com.valmelin.android.home.presentation.createedit.CreateOrEditEventFragment
import kotlinx.coroutines.flow.collect

suspend fun CreateOrEditEventFragment.cancelEvent() {
    viewModel.createOrEditEventRepoUseCase.repository.cancelEvent(eventIdToEdit).collect {
        when (it) {
            is Result.Empty -> {
                binding.loaderLayout.root.visibility = View.VISIBLE
            }

            is Result.Success -> {
                binding.loaderLayout.root.visibility = View.GONE
                findNavController().navigateUp()
                // If no performer profile is loaded, the event is still tracked, with an empty
                // user name.
                val userName = parentViewModel.performerProfileFlow.value?.userName ?: ""
                // The success value is cast to DetailModel to read the cancelled event's id for
                // tracking.
                trackEvent(EventDeletedEvent(userName, (it.value as DetailModel).id))
                showSuccessToast(
                    R.string.event_cancel_success_title,
                    R.string.event_cancel_success_desc
                )
            }

            is Result.Failure -> {
                binding.loaderLayout.root.visibility = View.GONE
                showErrorDialog(
                    R.string.event_cancel_failure_title,
                    R.string.event_cancel_failure_desc
                ) {
                    onErrorDialogAction()
                }
            }
        }

    }
}
