/*
 * Shows a confirmation dialog for cancelling the event, as an expanded card placed in the
 * activity's content container. The title, description and OK/Cancel labels come from string
 * resources. Both button listeners are CreateEventAction instances holding this action, and they
 * differ only in the first argument, 0 or 1.
 */
package app.createedit

import android.view.ViewGroup
import app.ui.dialog.PositiveNegativeDialogView
import aloha.card.AlohaCard
import aloha.card.ExpandedCard
import com.valmelin.android.R
import com.valmelin.android.home.presentation.createedit.CreateOrEditEventFragment
import unnamed.CreateEventAction

class CancelConfirmationAction(@JvmField val fragment: CreateOrEditEventFragment) : () -> Unit {
    override fun invoke() {
        val activity = fragment.requireActivity()
        val context = fragment.requireContext()
        val dialog = PositiveNegativeDialogView(context).apply {
            setContent(
                fragment.getString(R.string.cancel_event_confirmation_title),
                fragment.getString(R.string.cancel_event_confirmation_desc),
                null
            )
            setPositiveButtonText(context.getString(R.string.dialog_ok))
            setPositiveButtonClickListener(CreateEventAction(0, this@CancelConfirmationAction))
            setNegativeButtonText(context.getString(R.string.dialog_cancel))
            setNegativeButtonClickListener(CreateEventAction(1, this@CancelConfirmationAction))
        }
        // The card gets the activity's root content container rather than the fragment's own view.
        val container = activity.findViewById<ViewGroup>(android.R.id.content)
        val alohaCard = AlohaCard(ExpandedCard(dialog, container))
        alohaCard.show()
        // Stores the shown card in the fragment's cachedTracker, replacing any earlier reference.
        fragment.cachedTracker = alohaCard
    }
}
