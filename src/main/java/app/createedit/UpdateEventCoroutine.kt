/*
 * Sends an update for the event being edited, with parameters built from the given poster URL, and
 * reacts to each Result the repository flow emits. Empty shows the loader. Success hides it,
 * navigates back, records an analytics event and shows a success toast. Failure hides the loader
 * and shows an error dialog whose action calls launchPosterCollector with the same poster URL. As
 * a suspend function it returns only after the flow completes, since collect suspends until then.
 */
package app.createedit

import analytics.events.EventUpdatedEvent
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.result.model.Result
import com.valmelin.android.R
import com.valmelin.android.data.models.details.DetailModel
import com.valmelin.android.home.presentation.createedit.CreateOrEditEventFragment
import kotlinx.coroutines.flow.collect

/**
 * Called from [CreateOrEditEventFragment.updateEvent].
 */
suspend fun CreateOrEditEventFragment.updateEventCoroutine(posterUrl: String) {
    // The fragment's eventIdToEdit picks which event the repository updates.
    viewModel.createOrEditEventRepoUseCase.repository.updateEvent(eventIdToEdit, buildEventParams(posterUrl)).collect { result ->
        when (result) {
            is Result.Empty -> {
                binding.loaderLayout.root.isVisible = true
            }
            is Result.Success -> {
                binding.loaderLayout.root.isVisible = false

                // Navigation comes first; the tracking and toast below still run afterwards inside
                // the same collector call.
                findNavController().navigateUp()

                // The profile may be null, in which case the user id falls back to an empty string.
                val user = parentViewModel.performerProfileFlow.value

                // The tracked id is read from the returned DetailModel rather than from
                // eventIdToEdit.
                trackEvent(
                    EventUpdatedEvent(
                        performerUserID = user?.userName.orEmpty(),
                        eventIdToEdit = (result.value as DetailModel).id
                    )
                )

                showSuccessToast(
                    titleStringResId = R.string.event_update_success_title,
                    descStringResId = R.string.event_update_success_desc
                )
            }
            is Result.Failure -> {
                binding.loaderLayout.root.isVisible = false
                // The loader is hidden before the dialog opens, so a failure never leaves it
                // showing.
                showErrorDialog(
                    titleStringResId = R.string.event_update_failure_title,
                    descStringResId = R.string.event_update_failure_desc
                ) {
                    // The block given to the dialog reuses the original posterUrl.
                    launchPosterCollector(posterUrl)
                }
            }
        }
    }
}
