/*
 * Connects a streaming repository's socket and chat callbacks to a shared flow of StreamingEvents.
 * At construction it registers itself as the socket and chat listener. executeStreamingOperation
 * makes the HTTP start or stop call, then connects or disconnects the socket. The connection
 * callbacks keep a one-second delayed reconnect job and the connected and blocked flags; the first
 * ready signal sends a publish-token request. Incoming messages are decoded by their action_type
 * and emitted to streamingEvents. coroutineScope must be assigned before any callback arrives,
 * because each callback launches on it.
 */
package app.streaming.usecase

import android.util.Base64
import app.error.model.ApiFailure
import app.result.model.Result
import com.valmelin.android.data.models.profile.ProfileModel
import com.valmelin.android.streaming.domain.events.StreamingEvents
import com.valmelin.android.streaming.domain.models.StartStreamingRequestBody
import com.valmelin.android.streaming.domain.models.StartStreamingResponse
import com.valmelin.android.streaming.domain.models.socket.request.JoinChatRoomMessage
import com.valmelin.android.streaming.domain.models.socket.request.PublishTokenMessage
import com.valmelin.android.streaming.domain.models.socket.response.PublishTokenResponse
import invite.timer.error.InviteTimerError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Response
import profile.usecase.ProfileUseCase
import timber.log.Timber
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class StreamingVanguardUseCase(
    val streamingRepository: StreamingRepository,
    val streamingEvents: MutableSharedFlow<StreamingEvents>,
    private val profileUseCase: ProfileUseCase,
    val json: Json
) : StreamingCallback, MessageSink {

    /**
     * Being lateinit, reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var coroutineScope : CoroutineScope

    private var reconnectJob : Job? = null
    internal var pendingMessage: String = ""

    var isConnected : Boolean = false
    private var isReconnectBlocked : Boolean = false
    /**
     * Makes onStartAction run at most once per instance: the first onReady sets it false, and no
     * shown code sets it back.
     */
    var isFirstStop  = true

    private val exceptionHandler = ExceptionLogger()

    /**
     * Sends the publish-token request as JSON over the socket, then runs the continuation in
     * coroutineScope so the socket callback does not wait for it.
     */
    private var onStartAction : ()-> Unit = {
        Timber.v("start streaming network response connected executor"  )
        val message = PublishTokenMessage()
        val data = json.encodeToString(message)
        streamingRepository.sendMessage(data)

        coroutineScope.launch {
            ConnectedActionContinuation(this@StreamingVanguardUseCase).invokeSuspend()
        }
    }

    /**
     * Registration happens during construction, so callbacks can fire before coroutineScope is
     * set.
     */
    init {
        Timber.v("instance hash code ${this.hashCode()}")
        streamingRepository.addSocketListener(this)
        streamingRepository.addChatListener(this)
    }

    override fun onFailure(t: Throwable, response: Response?) {
        Timber.e("vanguard socket connect failed ${response?.code}")
        isReconnectBlocked = false
        // Waits 1000 ms, then asks the repository to reconnect. Clearing the reference afterwards
        // stops onReady from cancelling a job that has already finished.
        reconnectJob = coroutineScope.launch {
            delay(1000)
            streamingRepository.reconnect()
            reconnectJob = null
        }
    }

    override fun onDisconnected(code: Int, reason: String) {
        Timber.i("vanguard socket disconnected $code $reason")
        isConnected = false
        // Close code 1000 is the WebSocket normal closure and leaves the socket closed. For
        // example, 1001 or 1006 schedules a reconnect after one second.
        if(code > 1000) {
            reconnectJob = coroutineScope.launch {
                delay(1000)
                streamingRepository.reconnect()
                reconnectJob = null
            }

        }
    }

    override fun onReady() {
        isConnected = true
        isReconnectBlocked = true
        // A ready signal that arrives during the one-second delay cancels the pending reconnect,
        // so the open socket is not reconnected.
        reconnectJob?.let {job ->
            Timber.v("Stop Reconnect")
            runCatching {
                job.cancel()
            }
        }

        if(isFirstStop) {
            isFirstStop = false
            onStartAction()
        }

    }

    override fun onMessageReceived(message: String) {
        Timber.i("onMessageReceived: $message")

        // Parsing runs before the launch, so malformed JSON throws in the caller and never reaches
        // exceptionHandler.
        val msgEvent = json.parseToJsonElement(message)
        coroutineScope.launch(exceptionHandler) {
            // If action_type is missing, the !! throws inside the coroutine. ExceptionLogger logs
            // it and nothing is emitted. Unknown types take the same path through the else branch.
            val eventType = msgEvent.jsonObject["action_type"]!!.jsonPrimitive.content
            val eventData = when (eventType) {
               "join_chat_success" -> {
                    json.decodeFromString(StreamingEvents.ChatRoomJoinInfoEvent.serializer(), message)
                }

                "search_active_users" -> {
                    json.decodeFromString(StreamingEvents.SearchActiveUsersEvent.serializer(), message)
                }

                "request_publishing_token" -> {
                    // The event data is the payload part of the token, a URL-safe Base64 JWT
                    val response = json.decodeFromString<PublishTokenResponse>(message)
                    // A token with no dot has no chunks[1], so decoding it throws and is logged
                    // the same way.
                    val chunks = response.token.split(".")
                    val textData = String(
                        Base64.decode(chunks[1], Base64.URL_SAFE),
                        Charsets.UTF_8
                    )

                    json.decodeFromString(StreamingEvents.PublishTokenEvent.serializer(), textData)
                }

                "host_list_updated" -> json.decodeFromString(StreamingEvents.HostListUpdateEvent.serializer(), message)

                "performer_invite_lanritor" -> json.decodeFromString(StreamingEvents.InviteUserAsLanriTorResponse.serializer(), message)

                "performer_kick_lanritor" -> json.decodeFromString(StreamingEvents.KickLanriTorResponse.serializer(), message)

                else -> throw IllegalArgumentException("Unknown action type received: $eventType")
            }

            Timber.v("streaming events new list sending event $eventData")
            // The event goes to every collector of the shared flow, and emit may suspend depending
            // on the flow's buffer.
            streamingEvents.emit(eventData)
        }
    }

    // type 0 starts the streaming, type 1 stops it
    fun executeStreamingOperation(data: String, type: Int, body: StartStreamingRequestBody?) = flow {
        Timber.v("start streaming network request \n$body")
        // Emitted before the network call so collectors see a pending state first.
        emit(Result.Empty)

        val response = when(type) {
            0 -> {
                // A null body with type 0 throws here, and catch reports it as a NoInternetError
                // with code 99.
                streamingRepository.startStreaming(data, body!!)
            }
            1 -> {
                streamingRepository.postStreamEvent(data)
            }
            else -> throw  IllegalArgumentException("Unsupported Streaming operation type: $type")
        }

        Timber.v("start streaming network response\n$response\n${response.body()}"  )
        if(response.isSuccessful) {
            when(type) {
                0 -> {
                    // A body of another type, or a null data field, throws and also ends in the
                    // catch branch.
                    val config = (response.body() as? StartStreamingResponse)?.data!!
                    streamingRepository.connect(config.joinURL)
                    emit(Result.Success(true))
                }
                1 -> {
                    streamingRepository.disconnect()
                    emit(Result.Success(true))
                }
                else -> throw  IllegalArgumentException("Unsupported Streaming operation type: $type")
            }
        } else {
            // A non-2xx reply is turned into an ApiFailure from its code, message and error body,
            // so the caller gets a StartStopStreamingError rather than a connection error.
            val apiFailure = ApiFailure.fromResponse(
                code = response.code(),
                message = response.message(),
                errorBody = response.errorBody()?.string(),
                json = json
            )

            emit(Result.Failure(InviteTimerError.StartStopStreamingError(apiFailure)))
        }

    }.catch { throwable ->
        Timber.e("error: ${throwable.message}")
        // Every upstream exception, including an unsupported type such as 2, becomes
        // Failure(NoInternetError) with code 99. flowOn runs the request and this handler on
        // Dispatchers.IO.
        emit(
            Result.Failure(
                InviteTimerError.NoInternetError(
                    error = ApiFailure.fromResponse(
                        code = 99,
                        message = throwable.message,
                        errorBody = null,
                        json = json
                    )
                )
            )
        )
    }.flowOn(Dispatchers.IO)

    /**
     * The join message carries the profile name and the current epoch milliseconds as iat. A
     * failed profile fetch returns an empty string, and a success value that is not a ProfileModel
     * throws ClassCastException.
     */
    suspend fun getJoinChatRoomData() : String {
        val result = profileUseCase.repository.fetchProfile()
        if(result is Result.Success<*>) {
            val data = result.value as ProfileModel
            val message = JoinChatRoomMessage(
                username = data.name,
                iat = System.currentTimeMillis(),
                recon = false
            )
            return json.encodeToString(message)
        }
        return ""

    }

    /**
     * True while the socket is open; false from a failure until the next ready signal.
     */
    fun isReconnectBlocked() = isReconnectBlocked

    /**
     * Completion and stop callbacks are accepted but change no state.
     */
    override fun onCompleted() {}

    override fun onStopped() {}

    companion object {}

    /**
     * Used only for message-handling coroutines: a failure there is logged, and the event is
     * dropped.
     */
    private class ExceptionLogger : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler
    {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e("Received error: ${exception.message}")
        }
    }



}
