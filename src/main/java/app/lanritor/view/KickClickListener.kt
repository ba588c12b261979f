/*
 * Sends the owner's stream user id, user name and a manual kick reason to its kick callback, doing
 * nothing if none is set.
 */
package app.lanritor.view

import android.view.View
import profile.kick.KickReason

class KickClickListener(private val owner: UserOtherLanritorView) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.kickCallback?.invoke(
            owner.item.userIdInStream.toLong(),
            owner.item.userName,
            KickReason.MANUAL_KICK
        )
    }
}
