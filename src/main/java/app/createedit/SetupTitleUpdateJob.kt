package app.createedit

import com.valmelin.android.home.presentation.createedit.CreateOrEditEventFragment
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

class SetupTitleUpdateJob(private val fragment: CreateOrEditEventFragment) {
    /**
     * This never returns on its own: collecting a StateFlow ends only when cancelled.
     */
    suspend operator fun invoke() {
        // Fill the field once a non-empty value arrives
        fragment.viewModel.title.asStateFlow().collectLatest { title ->
            if (title.isNotEmpty()) {
                fragment.titleField.setValue(title)
                // Then cancels this job (titleJob, if set), so later typing is not written back
                // into the field. Empty values leave it running.
                fragment.titleJob?.cancel()
            }
        }
    }
}
