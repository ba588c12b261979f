package app.streaming.usecase

/**
 * Receives text messages, one whole message per write call.
 */
interface MessageSink {
    fun write(message: String)
}
