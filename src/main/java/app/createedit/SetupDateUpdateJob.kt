package app.createedit

import com.valmelin.android.home.presentation.createedit.CreateOrEditEventFragment
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

class SetupDateUpdateJob(private val fragment: CreateOrEditEventFragment) {
    /**
     * Collecting a StateFlow never completes, so this suspends until cancelled.
     */
    suspend operator fun invoke() {
        // Fill the field once a non-empty value arrives
        fragment.viewModel.date.asStateFlow().collectLatest { date ->
            if (date.isNotEmpty()) {
                fragment.dateField.setValue(date)
                // Then cancels this job (dateJob, if set), so later typing is not written back
                // into the field. Empty values leave it running.
                fragment.dateJob?.cancel()
            }
        }
    }
}
