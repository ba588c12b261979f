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
        fragment.viewModel.dateFlow.asStateFlow().collectLatest { date ->
            if (date.isNotEmpty()) {
                fragment.dateField.value = date
                // Also cancels timeJob, if set. Empty dates leave it running.
                fragment.timeJob?.cancel()
            }
        }
    }
}
