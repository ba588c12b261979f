/*
 * Callback contract reporting readiness, failure with an optional HTTP response, disconnection,
 * stop and completion.
 */
package app.streaming.usecase

import okhttp3.Response

open interface StreamingCallback {
    fun onFailure(T: Throwable, status: Response?)
    fun onReady()
    fun onDisconnected(code: Int, message: String)
    fun onStopped()
    fun onCompleted()
}
