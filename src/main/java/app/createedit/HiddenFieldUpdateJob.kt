package app.createedit

import com.valmelin.android.home.presentation.createedit.CreateOrEditEventFragment
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Applies isChecked to the hidden event field and cancels hiddenJob
 * once a non-null value has been applied.
 */
suspend fun CreateOrEditEventFragment.hiddenFieldUpdateJob() {
    viewModel.isChecked.asStateFlow().collectLatest { isChecked ->
        if (isChecked != null) {
            eventHiddenField.privateEvent = isChecked
            // This runs after privateEvent is assigned, so the refreshed state shows the new
            // value.
            eventHiddenField.updateCheckedState()
            hiddenJob?.cancel()
        }
    }
}
