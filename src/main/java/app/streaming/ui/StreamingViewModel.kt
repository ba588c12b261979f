/*
 * Holds the state of the streaming screen: control visibility, the host list, pending lanritor
 * invites and paging of the virtual gift history. On creation it hands viewModelScope to its three
 * collaborators. Invite, kick and token requests are encoded as JSON and sent through the vanguard
 * use case's repository. Accepted invites go into two maps that share one sync job, which stops
 * when the last invite is removed. DataStore preferences hold first-session and clean-mode flags,
 * and a read IOException is treated as empty preferences. onCleared detaches the Agora handler,
 * leaves the channel and destroys the RTC engine.
 */
package app.streaming.ui

import app.common.PreferenceKeys
import app.common.support.PreferencesHolder
import invite.timer.InviteTimerData
import app.streaming.usecase.AgoraStreamingHandler
import app.streaming.usecase.StreamingChatUseCase
import app.streaming.usecase.StreamingVanguardUseCase
import app.ui.callback.Selection
import app.di.providers.BroadcastInviteErrorJob
import app.di.providers.BroadcastLastInvitedLanriTorJob
import app.di.providers.runRecentInviteSyncJob
import profile.kick.KickReason
import com.valmelin.android.streaming.domain.models.socket.request.PublishTokenMessage
import com.valmelin.android.streaming.domain.models.socket.request.chat.KickLanriTorMessage
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valmelin.android.lanritor.data.socket.HostListItem
import com.valmelin.android.streaming.domain.events.StreamingEvents
import com.valmelin.android.streaming.domain.models.socket.request.chat.InviteUserAsLanriTorMessage
import io.agora.rtc.RtcEngine
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import timber.log.Timber

class StreamingViewModel(
    val agoraStreamingHandler: AgoraStreamingHandler,
    val streamingVanguardUseCase: StreamingVanguardUseCase,
    val streamingChatUseCase: StreamingChatUseCase,
    private val dataStoreUtils: PreferencesHolder,
) : ViewModel() {

    /**
     * The names the streaming screen and its helpers use for the constructor's collaborators.
     */
    val agoraHandler get() = agoraStreamingHandler
    val vanguardUseCase get() = streamingVanguardUseCase
    val chatUseCase get() = streamingChatUseCase
    val preferenceStore get() = dataStoreUtils

    /**
     * Written only by updateControlVisibility in this class; visibilityJob holds its one pending
     * delayed change.
     */
    val controlsVisibleState = MutableStateFlow(false)
    val controlsVisible = controlsVisibleState.asStateFlow()
    private var visibilityJob: Job? = null

    val hostListState = MutableStateFlow<List<HostListItem>>(emptyList())
    val hostList = hostListState.asStateFlow()

    /**
     * Created with no replay, so a response emitted while nothing collects is not delivered later;
     * lanritorResponseFlow below behaves the same way.
     */
    val inviteResponseFlow = MutableSharedFlow<StreamingEvents.InviteUserAsLanriTorResponse>()
    val inviteResponses = inviteResponseFlow.asSharedFlow()

    // State/flow for UI bindings to reflect currently invited users
    private val invitedUserIdsState = MutableStateFlow<List<Long>>(emptyList())
    val invitedUserIds = invitedUserIdsState.asStateFlow()

    // Internal map users currently holding a pending invite: userId -> timer
    var pendingInvites: MutableMap<Long, InviteTimerData> = linkedMapOf()
    // Keyed by user id, removed together with pendingInvites
    var inviteTimestamps: MutableMap<Long, Long> = linkedMapOf()
    // Invite sync job, cancelled once no invite is pending
    private var inviteSyncJob: Job? = null

    val lanritorResponseFlow = MutableSharedFlow<StreamingEvents.InviteUserAsLanriTorResponse>()
    val lanritorResponses = lanritorResponseFlow.asSharedFlow()

    companion object

    /**
     * kickLanriTor also stores a kicked user's name here for a manual kick, and in hostName for a
     * disconnection.
     */
    var channelName: String = ""
    var hostName: String = ""

    val invitedUserNames: MutableMap<Long, String> = mutableMapOf()

    /**
     * Reports more history only when the query count is a positive multiple of 5, the same page
     * size passed to requestHistory. For example, 10 gives true, while 12 or 0 gives false.
     */
    val virtualGiftPager = object : Selection {
        override fun hasSelection(): Boolean {
            val hasMore = streamingChatUseCase.resultingQueries.let { it > 0 && it % 5 == 0 }
            Timber.d("update virtual gift list has more $hasMore ${streamingChatUseCase.resultingQueries}")
            return hasMore
        }

        override fun isSelectable(page: Int) = streamingChatUseCase.requestHistory(page, 5)
    }

    /**
     * Registers the handler as a listener of its own event handler and gives all three
     * collaborators viewModelScope as their coroutine scope.
     */
    init {
        agoraStreamingHandler.agoraEventHandler.listeners.add(agoraStreamingHandler)
        streamingVanguardUseCase.coroutineScope = viewModelScope
        streamingChatUseCase.coroutineScope = viewModelScope
        agoraStreamingHandler.coroutineScope = viewModelScope
    }


    /**
     * The sync job is stopped and the listener is removed before the channel is left;
     * RtcEngine.destroy comes last, after the engine's own leaveChannel call.
     */
    override fun onCleared() {
        inviteSyncJob?.cancel()
        inviteSyncJob = null
        streamingVanguardUseCase.isFirstStop = true
        agoraStreamingHandler.agoraEventHandler.listeners.remove(agoraStreamingHandler)
        agoraStreamingHandler.rtcEngine.leaveChannel()
        RtcEngine.destroy()
    }

    /**
     * A missing key or an unreadable store counts as a first session, so the result is true unless
     * false is stored. False is then written, so a first call on an empty store gives true and
     * later calls give false.
     */
    suspend fun isFirstStreamingSession(): Boolean {
        val arbitrary = PreferenceKeys.isFirstStreamingSessionKey
        val value = dataStoreUtils.dataStore.data.catch {
            if (it is IOException) emit(emptyPreferences()) else throw it
        }.map { it[arbitrary] }.firstOrNull() != false
        dataStoreUtils.dataStore.edit {
            it[arbitrary] = false
        }
        return value
    }

    /**
     * True only when true is stored; a missing key or a read IOException gives false.
     */
    suspend fun queryHasShownInviteLanritorFTUE() = dataStoreUtils.dataStore.data.catch {
        if (it is IOException) emit(emptyPreferences()) else throw it
    }.map { it[PreferenceKeys.hasShownInviteLanritorFtueKey] }.firstOrNull() == true

    /**
     * A missing key starts at 0, so the first call stores 1 and the next stores 2.
     */
    suspend fun incrementShowCleanModeUserExperienceCount() {
        val arbitrary = PreferenceKeys.cleanModeUiCountKey
        val count = dataStoreUtils.dataStore.data.catch {
            if (it is IOException) emit(emptyPreferences()) else throw it
        }.map { it[arbitrary] }.firstOrNull() ?: 0
        dataStoreUtils.dataStore.edit {
            it[arbitrary] = count + 1
        }
    }

    /**
     * With counts from the increment method, 0 or 1 gives true and 2 or more gives false, so the
     * experience shows for at most the first two increments.
     */
    suspend fun shouldShowCleanModeUserExperience(): Boolean {
        val arbitrary = PreferenceKeys.cleanModeUiCountKey
        val count = dataStoreUtils.dataStore.data.catch {
            if (it is IOException) emit(emptyPreferences()) else throw it
        }.map { it[arbitrary] }.firstOrNull() ?: 0
        return count < 2
    }

    /**
     * The name is recorded before the message is sent, so it is already in place when the server's
     * answer is handled.
     */
    fun inviteLanriTor(userId: Long, name: String) {
        invitedUserNames[userId] = name
        val message = InviteUserAsLanriTorMessage(
            userIdToInvite = userId
        )
        streamingVanguardUseCase.streamingRepository.sendMessage(streamingVanguardUseCase.json.encodeToString(message))
    }

    fun kickLanriTor(userId: Long, name: String, reason: KickReason) {
        // The name is kept under the reason's slot, so the server's answer tells which alert to show.
        when (reason) {
            KickReason.MANUAL_KICK -> channelName = name
            KickReason.DISCONNECTION -> hostName = name
        }
        val message = KickLanriTorMessage(profileIdToKick = userId)
        streamingVanguardUseCase.streamingRepository.sendMessage(streamingVanguardUseCase.json.encodeToString(message))
    }

    /**
     * Asks the vanguard socket for a new publishing token; its event joins the channel again.
     */
    fun rejoinChannel() {
        streamingVanguardUseCase.streamingRepository.sendMessage(streamingVanguardUseCase.json.encodeToString(PublishTokenMessage()))
    }

    /**
     * Runs the broadcast job in viewModelScope with this view model and the response;
     * inviteErrorJob below does the same for errors.
     */
    fun inviteSuccessJob(response: StreamingEvents.InviteUserAsLanriTorResponse) {
        viewModelScope.launch { BroadcastLastInvitedLanriTorJob(this@StreamingViewModel, response).invoke() }
    }

    fun inviteErrorJob(response: StreamingEvents.InviteUserAsLanriTorResponse) {
        viewModelScope.launch { BroadcastInviteErrorJob(this@StreamingViewModel, response).invoke() }
    }

    /**
     * Starts the countdown of an invite the server accepted; the sync job keeps the remaining
     * time of every pending invite until the last one is removed.
     */
    fun initPendingInvite(userId: Long, duration: Int) {
        // The duration arrives in seconds, so 30 becomes 30000 ms. The timer starts with both of
        // its values set to the full duration.
        val durationMillis = duration * 1000L
        pendingInvites[userId] = InviteTimerData(userId, durationMillis, durationMillis)
        // Absolute deadline in wall-clock milliseconds, removed together with the timer entry.
        inviteTimestamps[userId] = System.currentTimeMillis() + durationMillis
        // Both maps are linked, so the list keeps invite order; inviting the same user again
        // replaces the timer but keeps the user's position.
        invitedUserIdsState.value = pendingInvites.keys.toList()
        // Only one sync job serves all pending invites; it is started by the first invite and
        // reused afterwards.
        if (inviteSyncJob == null) {
            inviteSyncJob = viewModelScope.launch { runRecentInviteSyncJob() }
        }
    }

    fun removePendingInvite(userIdToInvite: Long) {
        // An unknown id returns early, so neither the job nor the flow is touched.
        if (!pendingInvites.containsKey(userIdToInvite)) return
        pendingInvites.remove(userIdToInvite)
        inviteTimestamps.remove(userIdToInvite)
        // inviteTimestamps is emptied in step with pendingInvites, so an empty map means no invite
        // is pending and the job can stop.
        if (inviteTimestamps.isEmpty()) {
            Timber.d("stopping recent invite sync job")
            inviteSyncJob?.cancel()
            inviteSyncJob = null
        }
        // Immediately update UI flows
        invitedUserIdsState.value = pendingInvites.keys.toList()
    }

    /**
     * Shows or hides the controls, after [delaySeconds] seconds when it is positive.
     */
    fun updateControlVisibility(visible: Boolean, delaySeconds: Long = 0) {
        // Only the latest change applies, so a pending delayed one is dropped.
        visibilityJob?.cancel()
        // Zero or a negative delay applies at once, and any pending delayed change has already
        // been cancelled.
        if (delaySeconds <= 0L) {
            controlsVisibleState.value = visible
            return
        }
        // For example, 3 becomes a 3000 ms delay.
        visibilityJob = viewModelScope.launch {
            delay(delaySeconds * 1000L)
            // Checks for cancellation once more before writing, so a superseded job does not
            // overwrite a newer value.
            ensureActive()
            controlsVisibleState.value = visible
        }
    }
}
