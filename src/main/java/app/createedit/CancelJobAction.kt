/*
 * Invoked as a callback, dismisses the fragment's cached dialog tracker, doing nothing when none
 * is set.
 */
package app.createedit

import com.valmelin.android.home.presentation.createedit.CreateOrEditEventFragment

class CancelJobAction(
    private val fragment: CreateOrEditEventFragment
) : () -> Unit {
    override fun invoke() {
        fragment.cachedDialogTracker?.dismiss()
    }
}
