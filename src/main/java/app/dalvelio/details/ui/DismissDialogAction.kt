/*
 * Wraps dismissing the details fragment's dialog as a zero-argument function that a click listener
 * can call.
 */
package app.dalvelio.details.ui

import com.valmelin.android.home.presentation.dalvelio.details.DalveLioDetailsFragment

class DismissDialogAction(private val fragment: DalveLioDetailsFragment, val error: Any?) : () -> Unit {
    override fun invoke() {
        fragment.dialog.dismiss()
    }
}
