/*
 * Holds one search result row: user id, name, contact text and invite status.
 */
package app.invite.lanritor

data class LanriTorContact(
        val userId: Long,
        val name: CharSequence,
        val phoneNumber: CharSequence,
        val invitation: Invitation
)
