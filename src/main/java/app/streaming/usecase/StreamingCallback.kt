package app.streaming.usecase

import v0.i0

/**
 * Lifecycle callbacks for a stream. onFailure carries the error together with a status.
 */
open interface StreamingCallback {
    fun onFailure(T: Throwable, status: i0)
    fun onReady()
    fun onStatusChanged(code: Int, message: String)
    fun onStopped()
    fun onCompleted()
}
