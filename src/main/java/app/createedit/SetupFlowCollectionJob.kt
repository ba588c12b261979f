/*
 * Mirrors the view model's buttonState onto a button's enabled flag while the fragment's view is
 * resumed: "CREATE" drives saveEventBtn, "EDIT_AS_NEW_EVENT" drives cloneEventBtn, and any other
 * eventType changes neither.
 */
package app.createedit

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.valmelin.android.home.presentation.createedit.CreateOrEditEventFragment
import kotlinx.coroutines.flow.collectLatest

class SetupFlowCollectionJob(private val fragment: CreateOrEditEventFragment) {
    suspend operator fun invoke() {
        // Collection restarts each time the view reaches RESUMED and is cancelled below it, so
        // invoke suspends until the view is destroyed.
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            fragment.viewModel
                .buttonState
                .collectLatest { enabled ->
                    when (fragment.eventType) {
                        "CREATE" -> fragment.binding.saveEventBtn.isEnabled = enabled
                        "EDIT_AS_NEW_EVENT" ->
                            fragment.binding.cloneEventBtn.isEnabled = enabled
                    }
                }
        }
    }
}
