/*
 * Wraps an ApiFailure in one of three subtypes, so callers can branch on the failure kind with an
 * exhaustive when.
 */
package invite.timer.error

import app.error.model.ApiFailure

sealed class InviteTimerError(open val error: ApiFailure) {
    data class RtcError(override val error: ApiFailure) : InviteTimerError(error)
    data class NoInternetError(override val error: ApiFailure) : InviteTimerError(error)
    data class StartStopStreamingError(override val error: ApiFailure) : InviteTimerError(error)
}
