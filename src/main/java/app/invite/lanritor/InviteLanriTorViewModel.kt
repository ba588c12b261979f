/*
 * Turns user-search events from the streaming use case into an InviteState flow for the invite
 * screen. The init block collects streaming events for the view model's lifetime. It maps each
 * SearchActiveUsersEvent to Failed, an Alert, or a Result of contacts tagged with an Invitation.
 * search() sends a SearchForUsersMessage and sets Empty while the reply is pending. Callers set
 * lanriTorIds, invitedUserIds, inviteExpiryMillis and the alert texts before searching, because
 * the mapping reads them when the reply arrives.
 */
package app.invite.lanritor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.streaming.usecase.StreamingVanguardUseCase
import com.valmelin.android.streaming.domain.events.StreamingEvents
import com.valmelin.android.streaming.domain.models.socket.request.SearchForUsersMessage
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import timber.log.Timber

class InviteLanriTorViewModel(
        val streamingVanguardUseCase: StreamingVanguardUseCase
) : ViewModel() {

    /**
     * Starts at Loading; search() with an empty query resets it to Loading.
     */
    val uiState = MutableStateFlow<InviteState>(InviteState.Loading)

    var lanriTorIds = listOf<Long>()
    /**
     * Stays -1 until set and is copied unchanged into every Invitation.Invited.
     */
    var inviteExpiryMillis = -1L
    var invitedUserIds = listOf<Long>()

    var alertTitle = ""
    var alertMessage = ""
    /**
     * Both defaults are DefaultAction instances whose invoke does nothing.
     */
    var onDismiss: () -> Unit = DefaultAction.DISMISS

    var errorTitle = ""
    var errorMessage = ""
    var onRetry: () -> Unit = DefaultAction.DEFAULT

    var eventsJob: Job

    init {
        // Runs in viewModelScope, so collection stops when the view model is cleared.
        eventsJob = viewModelScope.launch {
            streamingVanguardUseCase.streamingEvents.collect {
                if (it is StreamingEvents.SearchActiveUsersEvent) {
                    uiState.value = when {
                        (it.error != null && it.error.isNotEmpty()) -> {
                            if (it.error == "search_query_too_short")
                                InviteState.Failed
                            else
                                InviteState.Alert(errorTitle, errorMessage, onRetry)
                        }
                        // No error and no results fall through to Failed.
                        it.searchResults.isNotEmpty() -> {
                            InviteState.Result(it.searchResults.map {
                                val invite = when {
                                    // Non-empty clientInfo decides the status before the co-host
                                    // and invited lists are checked; e.g. "Desktop App" lowercases
                                    // to "desktop app" and gives DesktopDevice.
                                    it.clientInfo.isNotEmpty() -> {
                                        when {
                                            // Desktop is tested first, so text containing both
                                            // words gives DesktopDevice; text with neither word
                                            // becomes UnavailableToInvite with the raw clientInfo.
                                            it.clientInfo.lowercase(Locale.getDefault())
                                                    .contains("desktop") -> Invitation.DesktopDevice
                                            it.clientInfo.lowercase(Locale.getDefault())
                                                    .contains("version") -> Invitation.OutdatedVersion
                                            else -> Invitation.UnavailableToInvite(it.clientInfo)
                                        }
                                    }
                                    else -> {
                                        when {
                                            // If a user is both a co-host and invited,
                                            // AlreadyLanriTor wins.
                                            lanriTorIds.contains(it.userId) -> Invitation.AlreadyLanriTor
                                            invitedUserIds.contains(it.userId) -> {
                                                Invitation.Invited(inviteExpiryMillis)
                                            }
                                            else -> Invitation.CanInvite
                                        }
                                    }
                                }
                                // phoneNumber is filled from the result's userInfo.
                                LanriTorContact(
                                        userId = it.userId,
                                        name = it.name,
                                        phoneNumber = it.userInfo,
                                        invitation = invite
                                ).also {
                                    Timber.d("mapped search result ${it.userId} $invitedUserIds")
                                }
                            })
                        }
                        else -> InviteState.Failed
                    }
                }
            }
        }
    }

    fun search(query: String) {
        when {
            query.isEmpty() -> uiState.value = InviteState.Loading
            // The message is sent only when isReconnectBlocked() is true; otherwise the alert
            // built from alertTitle, alertMessage and onDismiss is shown.
            streamingVanguardUseCase.isReconnectBlocked() -> {
                streamingVanguardUseCase.streamingRepository.sendMessage(
                        streamingVanguardUseCase.json.encodeToString(
                                SearchForUsersMessage(
                                        query = query
                                )
                        )
                )
                // Empty marks the pending search; the init collector replaces it when the reply
                // event arrives.
                uiState.value = InviteState.Empty
            }
            else -> uiState.value = InviteState.Alert(alertTitle, alertMessage, onDismiss)
        }
    }

    /**
     * The private constructor limits instances to DISMISS and DEFAULT; kind only picks between two
     * empty branches.
     */
    private class DefaultAction : () -> Unit {

        override fun invoke() {
            when (kind) {
                DISMISS_FLAG -> {}
                DEFAULT_FLAG -> {}
            }
        }

        private val kind: Int

        private constructor(kind: Int) {
            this.kind = kind
        }

        companion object {
            const val DISMISS_FLAG = 1
            const val DEFAULT_FLAG = 0
            val DISMISS = DefaultAction(DISMISS_FLAG)
            val DEFAULT = DefaultAction(DEFAULT_FLAG)
        }
    }

    companion object
}
