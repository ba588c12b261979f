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
        fragment.viewModel.timeFlow.asStateFlow().collectLatest { time ->
            if (time.isNotEmpty()) {
                fragment.timeField.value = time
                // Also cancels genreJob, if set. Empty times leave it running.
                fragment.genreJob?.cancel()
            }
        }
    }
}
