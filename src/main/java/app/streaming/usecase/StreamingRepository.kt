/*
 * Declares the backend the chat use case depends on: suspend REST calls returning Retrofit
 * responses, plus socket lifecycle, listener registration and raw text sending.
 */
package app.streaming.usecase

import com.valmelin.android.streaming.domain.models.StartStreamingRequestBody
import com.valmelin.android.streaming.domain.models.StartStreamingResponse
import retrofit2.Response

interface StreamingRepository {
    suspend fun startStreaming(
        roomId: String,
        body: StartStreamingRequestBody
    ): Response<StartStreamingResponse>

    suspend fun postStreamEvent(
        data: String
    ): Response<Void>

    fun disconnect()

    fun reconnect()

    fun release()

    fun connect(
        data: String
    )

    fun addSocketListener(
        onSocketMessageListener: StreamingCallback
    )

    fun addChatListener(
        messageSink: MessageSink
    )

    /**
     * requestHistory passes this Boolean straight back to its caller.
     */
    fun sendMessage(message: String): Boolean
}
