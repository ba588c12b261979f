/*
 * Sealed set of invite statuses for a search result; only Invited and UnavailableToInvite carry
 * data.
 */
package app.invite.lanritor

sealed class Invitation {
    object CanInvite : Invitation()

    data class Invited(val untilInMillis: Long) : Invitation()

    object DesktopDevice : Invitation()

    object OutdatedVersion : Invitation()

    object AlreadyLanriTor : Invitation()

    data class UnavailableToInvite(val reason: String) : Invitation()
}
