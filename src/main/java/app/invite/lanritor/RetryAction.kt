/*
 * A function object that logs the view model's onRetry and then calls it.
 */
package app.invite.lanritor

import timber.log.Timber

class RetryAction(private val request: InviteLanriTorViewModel) : () -> Unit {
    override fun invoke() {
        Timber.d("action retry ${ request.onRetry }")
        request.onRetry()
    }
}
