/*
 * Bridges a chat socket to a channel of typed chat messages. The repository calls back into this
 * class for connection events and raw text, and each text is decoded by its numeric "ct" field and
 * sent to chatMessagesChannel. When the socket is ready the class authenticates with the room. On
 * failure, or on a close code above 1000, it schedules a reconnect one second later. Both
 * coroutineScope and chatRoomJoinInfoEvent must be set before the socket delivers events, because
 * the callbacks read them.
 */
package app.streaming.usecase

import com.valmelin.android.streaming.domain.events.ChatMessages
import com.valmelin.android.streaming.domain.events.StreamingEvents
import com.valmelin.android.streaming.domain.models.socket.request.chat.ChatRoomAuthMsg
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.Response
import timber.log.Timber
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class StreamingChatUseCase constructor(
    val streamingRepository: StreamingRepository,
    val chatMessagesChannel: Channel<ChatMessages>,
    private val json: Json
) : StreamingCallback, MessageSink {

    /**
     * Holds the pending delayed reconnect; onReady cancels it, and it clears itself after calling
     * reconnect.
     */
    private var reconnectJob: Job? = null

    lateinit var coroutineScope: CoroutineScope

    /**
     * Becomes true once a ChatAuth reply has status "OK", so later authentication messages are
     * flagged as reconnections.
     */
    private var authenticated: Boolean = false

    lateinit var chatRoomJoinInfoEvent: StreamingEvents.ChatRoomJoinInfoEvent

    private val exceptionHandler = LoggingExceptionHandler()

    companion object {
    }

    override fun onDisconnected(code: Int, reason: String) {
        Timber.d("chat socket disconnected $code $reason")
        // not a normal closure: reconnect after a delay
        if (code > 1000) {
            // For example, code 1000 schedules nothing, while 1006 reconnects after one second.
            reconnectJob = coroutineScope.launch {
                delay(1000)
                streamingRepository.reconnect()
                reconnectJob = null
            }
        }
    }

    override fun onReady() {
        Timber.d("onConnected to chat socket")
        reconnectJob?.let {
            Timber.i("Stop Reconnect")
            runCatching { it.cancel() }
        }
        // Sends the auth message built from chatRoomJoinInfoEvent, which throws if that field was
        // never set.
        onConnectedCallback.invoke()
    }

    override fun onFailure(t: Throwable, response: Response?) {
        Timber.e("chat socket_message connect failed ${response?.code}")
        reconnectJob = coroutineScope.launch {
            delay(1000)
            streamingRepository.reconnect()
            reconnectJob = null
        }
    }


    // authenticates with the chat room once the socket is connected
    private var onConnectedCallback: () -> Unit = {
        streamingRepository.sendMessage(
            json.encodeToString(
                ChatRoomAuthMsg.serializer(), ChatRoomAuthMsg(
                    roomId = chatRoomJoinInfoEvent.roomId,
                    token = chatRoomJoinInfoEvent.token,
                    isAReconnection = authenticated
                )
            )
        )
    }
    /**
     * Starts at -1 from init and goes back to 0 whenever a history request is sent.
     */
    var resultingQueries: Int = 0

    override fun onMessageReceived(message: String) {
        Timber.d("onMessageReceived: $message")
        // Parsing runs before the launch, so malformed JSON throws on the caller's thread instead
        // of reaching exceptionHandler.
        val jsonMsg = json.decodeFromString(JsonElement.serializer(), message)
        coroutineScope.launch(exceptionHandler) {
            // A missing or non-numeric "ct" throws here; the handler logs it and the message is
            // dropped.
            val ctInt = jsonMsg.jsonObject["ct"]!!.jsonPrimitive.content.toInt()
            // message type 10 triggers a history request
            if (ctInt == 10)
                requestHistory(0, 5)
            // history gifts answer the last request; a full page means more can be asked for
            if (ctInt == 84) resultingQueries++

            val chatMessage =
                json.decodeFromString(
                    ChatMessages.serializersByCode[ctInt]
                        ?: throw IllegalArgumentException("Unknown ct type received: $ctInt"),
                    message
                )
            if (chatMessage is ChatMessages.ChatAuth) {
                authenticated = chatMessage.status.equals("OK", ignoreCase = true)
            }
            // Each message gets its own coroutine, so a suspending send does not block the socket
            // callback.
            chatMessagesChannel.send(chatMessage)
        }
    }


    override fun onCompleted() {
    }

    override fun onStopped() {
    }

    init {
        // Registers for both connection events and raw messages during construction, before
        // coroutineScope can be assigned.
        streamingRepository.addSocketListener(this)
        streamingRepository.addChatListener(this)
        resultingQueries = -1
    }


    // sends a chat history request (ct 83) over the socket
    fun requestHistory(before: Int, limit: Int): Boolean {
        Timber.i("number of resulting queries $resultingQueries")
        // When called for type 10 this sends {"ct":83,"before":0,"limit":5}, and the Boolean
        // returned is whatever sendMessage reports.
        return buildJsonObject {
            put("ct", 83)
            put("before", before)
            put("limit", limit)
        }.toString().run {
            Timber.i("can query more history reset")
            resultingQueries = 0
            streamingRepository.sendMessage(this)
        }

    }


    private class LoggingExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler   {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e("Received error: ${exception.message}")
        }
    }
}
