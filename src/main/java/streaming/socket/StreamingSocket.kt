/*
 * Serves start and stop requests through StreamingService and keeps one OkHttp WebSocket for live
 * messages. Each open closes the previous socket first. A new socket waits in pendingSocket until
 * onOpen promotes it to webSocket, so sendMessage works only after the handshake. Both listeners
 * must be registered before connect, because openSocket and the callbacks read those lateinit
 * fields.
 */
package streaming.socket

import app.streaming.usecase.MessageSink
import app.streaming.usecase.StreamingCallback
import app.streaming.usecase.StreamingRepository
import com.valmelin.android.streaming.domain.models.StartStreamingRequestBody
import com.valmelin.android.streaming.domain.models.StartStreamingResponse
import streaming.api.StreamingService

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import retrofit2.Response

import java.util.concurrent.TimeUnit

class StreamingSocket(private val streamingService: StreamingService) : StreamingRepository {

    /**
     * Volatile so that sendMessage can read it without taking the lock held by openSocket and the
     * callbacks.
     */
    @Volatile
    private var webSocket: WebSocket? = null

    // Socket whose handshake has not completed yet.
    private var pendingSocket: WebSocket? = null

    /**
     * Set only by connect, so calling reconnect first fails on the uninitialized lateinit.
     */
    private lateinit var socketURL: String

    private lateinit var connectionListener: StreamingCallback
    private lateinit var messageHandler: MessageSink

    // rest api implementations
    // start streaming event
    override suspend fun startStreaming(
        eventId: String,
        createEventApiBody: StartStreamingRequestBody
    ): Response<StartStreamingResponse> =
        streamingService.startStreaming(eventId, createEventApiBody)

    // stop streaming event
    override suspend fun postStreamEvent(eventId: String): Response<Void> =
        streamingService.stopStreaming(eventId)


    //web socket implementations
    override fun addSocketListener(listener: StreamingCallback) {
        connectionListener = listener
    }

    override fun addChatListener(listener: MessageSink) {
        messageHandler = listener
    }

    override fun connect(url: String) {
        socketURL = url
        openSocket()
    }

    override fun disconnect() {
        closeSocket()
    }

    override fun reconnect() {
        openSocket()
    }

    override fun sendMessage(message: String): Boolean {
        // Returns false while no handshake has completed, including while a socket is still
        // pending.
        val ws = webSocket ?: return false
        ws.send(message)
        return true

    }

    override fun release() {
        closeSocket()
    }

    @Synchronized
    private fun openSocket() {
        // Closing first keeps at most one socket alive. The nested call to synchronized
        // closeSocket is allowed because JVM monitors are reentrant.
        closeSocket()
        connectionListener.onCompleted()
        val request: Request = Request.Builder().url(socketURL).build()
        val builder = OkHttpClient.Builder().apply {
            connectTimeout(6000, TimeUnit.MILLISECONDS)
            readTimeout(120000, TimeUnit.MILLISECONDS)
            writeTimeout(120000, TimeUnit.MILLISECONDS)
            pingInterval(6000, TimeUnit.MILLISECONDS) // Intervallo invio ping pong
            retryOnConnectionFailure(true)
        }
        val client = builder.build()
        val listener = SocketListener()
        // onOpen promotes only the socket still recorded here, so a socket replaced before its
        // handshake never becomes current.
        pendingSocket = client.newWebSocket(request, listener)
        // The executor finishes work already submitted but accepts no more; each open builds its
        // own client.
        client.dispatcher.executorService.shutdown()
    }

    @Synchronized
    private fun closeSocket() {
        // Code 1000 is the WebSocket normal-closure status.
        pendingSocket?.close(1000, "")
        pendingSocket = null
        webSocket?.apply {
            // onStopped fires only for an open socket, not for one still pending.
            connectionListener.onStopped()
            close(1000, "")
        }
        webSocket = null
    }


    private inner class SocketListener() : WebSocketListener() {
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            synchronized(this@StreamingSocket) {
                // The identity check stops a late close event from a replaced socket from clearing
                // the current one.
                if (this@StreamingSocket.webSocket === webSocket) this@StreamingSocket.webSocket = null
            }
            connectionListener.onDisconnected(code, reason)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: okhttp3.Response?) {
            synchronized(this@StreamingSocket) {
                if (this@StreamingSocket.webSocket === webSocket) this@StreamingSocket.webSocket = null
                if (pendingSocket === webSocket) pendingSocket = null
            }
            connectionListener.onFailure(t, response)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            messageHandler.onMessageReceived(text)
        }

        override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) {
            synchronized(this@StreamingSocket) {
                // A socket that was closed or replaced during its handshake is ignored here, and
                // onReady is skipped.
                if (pendingSocket !== webSocket) return
                pendingSocket = null
                this@StreamingSocket.webSocket = webSocket
            }
            connectionListener.onReady()
        }
    }

    companion object
}
