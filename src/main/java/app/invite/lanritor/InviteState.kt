/*
 * Invite states: the Loading, Empty and Failed singletons, a Result with contacts, or an Alert
 * carrying an action.
 */
package app.invite.lanritor

sealed class InviteState {
    object Loading : InviteState()
    object Empty : InviteState()
    object Failed : InviteState()
    data class Result(val contacts: List<LanriTorContact>) : InviteState()
    class Alert(val title: String, val message: String, val action: () -> Unit) : InviteState()
}
