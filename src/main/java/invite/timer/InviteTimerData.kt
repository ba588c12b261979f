/*
 * Holds one invited user's countdown: a mutable remaining time plus a fixed maximum.
 */
package invite.timer

data class InviteTimerData(
    val invitedUserId: Long,
    var currentRemainingMillis: Long,
    val maxRemainingMillis: Long
)
