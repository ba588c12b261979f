/*
 * Passes a click on to the owner's onInviteClick with its contact's userId, when set.
 */
package app.invite.lanritor

import android.view.View

class InviteClickListener(val owner: InviteLanriTorItem) : View.OnClickListener {
    override fun onClick(view: View?) = owner.onInviteClick?.invoke(owner.contact.userId) ?: Unit
}
