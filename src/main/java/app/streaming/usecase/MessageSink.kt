/*
 * Callback contract that takes each received message as a plain string.
 */
package app.streaming.usecase

interface MessageSink {
    fun onMessageReceived(message: String)
}
