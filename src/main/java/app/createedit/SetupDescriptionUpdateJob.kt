package app.createedit

import com.valmelin.android.home.presentation.createedit.CreateOrEditEventFragment
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

class SetupDescriptionUpdateJob(private val fragment: CreateOrEditEventFragment) {
    /**
     * A StateFlow never completes, so this suspends until the caller cancels it.
     */
    suspend operator fun invoke() {
        // Fill the field once a non-empty value arrives
        fragment.viewModel.description.asStateFlow().collectLatest { description ->
            if (description.isNotEmpty()) {
                fragment.descriptionField.setValue(description)
                // Then cancels this job (descriptionJob, if set), so later typing is not written back
                // into the field. Empty values leave it running.
                fragment.descriptionJob?.cancel()
            }
        }
    }
}
