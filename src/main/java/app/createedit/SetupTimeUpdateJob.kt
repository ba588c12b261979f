package app.createedit

import com.valmelin.android.home.presentation.createedit.CreateOrEditEventFragment
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

class SetupTimeUpdateJob(private val fragment: CreateOrEditEventFragment) {
    /**
     * This suspends until cancelled, because collecting a StateFlow never completes.
     */
    suspend operator fun invoke() {
        // Fill the field once a non-empty value arrives
        fragment.viewModel.time.asStateFlow().collectLatest { time ->
            if (time.isNotEmpty()) {
                fragment.timeField.setValue(time)
                // Then cancels this job (timeJob, if set), so later typing is not written back
                // into the field. Empty values leave it running.
                fragment.timeJob?.cancel()
            }
        }
    }
}
