package app.invite.lanritor

import timber.log.Timber

class RetryAction(private val request: RetryRequest) : () -> Unit {
    override fun invoke() {
        // The log is written before the retry runs, so it appears even if retry throws.
        Timber.d("action retry ${ request.retry }")
        request.retry()
    }
}
