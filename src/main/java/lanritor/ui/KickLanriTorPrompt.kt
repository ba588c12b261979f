/*
 * Fills the fragment's kick confirmation layout with the user's name and points its action button
 * at a KickLanriTorAction. It then shows the layout as a card over the activity content. A card
 * already held in dialogHelper is dismissed first, and the new card replaces it, so the fragment
 * tracks one card at a time.
 */
package lanritor.ui

import android.view.ViewGroup
import com.valmelin.android.R
import com.valmelin.android.lanritor.LiveStreamLanriTorFragment
import aloha.card.AlohaCard
import aloha.card.ExpandedCard
import profile.kick.KickReason

class KickLanriTorPrompt(val fragment: LiveStreamLanriTorFragment) : (Long, String, KickReason) -> Unit {
    override fun invoke(userId: Long, name: String, reason: KickReason) {
        fragment.kickLanriTorDialogBinding.apply {
            dialogTitleLabel.text = String.format(fragment.getString(R.string.kick_lanritor_question_title), name)
            dialogMessageLabel.text = String.format(fragment.getString(R.string.kick_lanritor_question_message), name)
            // Each click builds a fresh action that captures this call's user id, name and reason.
            actionButton.setOnClickListener { KickLanriTorAction(this@KickLanriTorPrompt, name, userId, reason)() }


            fragment.requireActivity().run {
                AlohaCard(ExpandedCard(fragment.kickLanriTorDialogBinding.root, findViewById<ViewGroup>(android.R.id.content))).apply card@{
                    fragment.apply {
                        dialogHelper?.apply { if (isShown()) dismiss() }
                        this@card.show()
                        dialogHelper = this@card
                    }
                }
            }

        }
    }
}
