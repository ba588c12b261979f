/*
 * Listens to streaming events for the lifetime of a StreamingActivity and updates the screen, view
 * models and analytics for each event type. The single collector started by handleStreamingEvents
 * handles every event: a publish token starts the timer, a kick response shows a kick or reconnect
 * alert, an invite response manages pending invite alerts, a host list update syncs the co-host
 * list and media states, and chat join info opens the chat connection. The handlers share the view
 * model's channelName and hostName, its pending invites, lanriTorInviteAlertSection and the
 * lanriTor view model's audioVideoStates. Each analytics call requires streamingActivityArgs to be
 * set, or the handler throws IllegalStateException.
 */
package app.di.providers

import app.constants.BackendSetting
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.chat.status.MediaStatus
import app.lanritor.invite.LanritorInviteAlert
import app.common.ellipsize
import app.invite.errors.InviteErrorMessages
import analytics.events.LanritorJoinedEvent
import analytics.events.LanritorLeaveEvent
import analytics.events.LanritorRemovedEvent
import aloha.card.showToast
import e.c.a.a.toast.ToastDuration
import com.valmelin.android.R
import com.valmelin.android.lanritor.data.socket.HostListItem
import com.valmelin.android.streaming.domain.events.StreamingEvents
import com.valmelin.android.streaming.ui.StreamingActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import profile.kick.KickReason
import timber.log.Timber

/**
 * The coroutine runs in lifecycleScope, so it is cancelled when the activity is destroyed. Each
 * call starts another collector, so calling this twice would handle every event twice.
 */
internal fun StreamingActivity.handleStreamingEvents() = lifecycleScope.launch {
    // collectLatest cancels any handler for the previous event that is still suspended when a new
    // event arrives. The branches below do not suspend, so each one normally runs to completion.
    viewModel.vanguardUseCase.streamingEvents.collectLatest { event ->
        when (event) {
            is StreamingEvents.PublishTokenEvent -> {
                // keep the token and show the running stream timer
                streamingInfoEvent = event
                activityStreamingBinding.layoutTimer.root.visibility = View.VISIBLE
                startStreamTimer.start()
            }

            is StreamingEvents.KickLanriTorResponse -> {
                // The reason comes from which of the two names is set. For example, channelName
                // "stage" with an empty hostName gives MANUAL_KICK, and the reverse gives
                // DISCONNECTION. When both are set or both are empty the reason is null, so no
                // alert is shown and nothing is tracked.
                val kickReason: KickReason? = when {
                    viewModel.channelName.isNotEmpty() && viewModel.hostName.isEmpty() ->
                        KickReason.MANUAL_KICK

                    viewModel.channelName.isEmpty() && viewModel.hostName.isNotEmpty() ->
                        KickReason.DISCONNECTION

                    else -> null
                }
                // Each message template is filled through String.format with the matching name
                // after ellipsize(8), so a long channel or host name is not put into the alert
                // whole.
                val kickMessage: String? = kickReason?.let { reason ->
                    when (reason) {
                        KickReason.MANUAL_KICK ->
                            getString(R.string.kick_lanritor_message).format(
                                viewModel.channelName.ellipsize(8),
                            )

                        KickReason.DISCONNECTION ->
                            getString(R.string.lanritor_disconnected_message).format(
                                viewModel.hostName.ellipsize(8),
                            )

                        else -> null
                    }
                }

                // The null checks let a kick be reported only when both a reason and its message
                // exist.
                if (kickMessage != null && kickReason != null) {
                    if (kickReason == KickReason.MANUAL_KICK) {
                        // A manual kick gets a one-button alert with the okay label and 3000L, and
                        // the removal is tracked after it.
                        showAlert(
                            kickMessage,
                            false,
                            false,
                            3000L,
                            getString(R.string.alert_okay),
                        )
                        // If streamingActivityArgs is null this throws out of the collector, which
                        // ends event handling for the activity.
                        val streamingActivityArgs = streamingActivityArgs
                            ?: throw IllegalStateException("streamingActivityArgs")
                        trackEvent(
                            LanritorRemovedEvent(
                                performerUseId = streamingActivityArgs.performerUserId,
                                eventId = streamingActivityArgs.eventId,
                                eventTitle = streamingActivityArgs.eventTitle,
                                sessionId = StreamingActivity.sessionId,
                                lanritorUserIdInStream = event.userIdToInvite,
                            ),
                        )
                    } else if (kickReason == KickReason.DISCONNECTION) {
                        // A disconnection gets a two-button alert. The left button offers a
                        // reinvite and the right button dismisses.
                        val alertCtaLeft = getString(R.string.reinvite)
                        val alertCtaRight = getString(R.string.dismiss)
                        // Both actions are built once here, before the click listeners capture
                        // them, and the kick message is passed along with the event.
                        val reinviteAction = ReinviteAction(
                            activity = this@handleStreamingEvents,
                            event = event,
                            kickMessage = kickMessage
                        )
                        val dismissAction = DismissAction(this@handleStreamingEvents)
                        activityStreamingBinding.twoButtonAlert.run {
                            applyAlertBackground(isError = false)
                            setText(kickMessage)
                            setLeftCtaText(alertCtaLeft)
                            setRightCtaText(alertCtaRight)
                            // The left button runs the reinvite first and then the dismiss action,
                            // so pressing it also closes the alert.
                            setLeftCtaClickListener {
                                reinviteAction.run()
                                dismissAction.run()
                            }
                            setRightCtaClickListener {
                                dismissAction.run()
                            }
                            showAlert()
                        }
                        // The leave event is tracked as soon as the alert is shown, whether or not
                        // the user reinvites.
                        val streamingActivityArgs = streamingActivityArgs
                            ?: throw IllegalStateException("streamingActivityArgs")
                        trackEvent(
                            LanritorLeaveEvent(
                                performerUseId = streamingActivityArgs.performerUserId,
                                eventId = streamingActivityArgs.eventId,
                                eventTitle = streamingActivityArgs.eventTitle,
                                sessionId = StreamingActivity.sessionId,
                                lanritorUserIdInStream = event.userIdToInvite,
                            )
                        )
                    }
                }

                // Both names are cleared on every KickLanriTorResponse, even when no alert was
                // shown, so the next response is classified only from values set after this one.
                viewModel.apply {
                    channelName = ""
                    hostName = ""
                }
            }

            is StreamingEvents.InviteUserAsLanriTorResponse -> {
                // An empty error string marks a successful invite. Any other value is treated as a
                // failure.
                if (event.error.isEmpty()) {
                    // handle success case
                    viewModel.inviteSuccessJob(event)

                    // dismiss pending invite dialog of the target user
                    val alertsToRemove = lanriTorInviteAlertSection.groups.filter { alertTag ->
                        // response invite user target user ID to adapter target user ID
                        if (alertTag is LanritorInviteAlert && event.userIdToInvite == alertTag.userId) {
                            alertTag.dismissAlerts()
                            viewModel.removePendingInvite(userIdToInvite = alertTag.userId)
                            true
                        } else {
                            false
                        }
                    }
                    lanriTorInviteAlertSection.removeAll(alertsToRemove)

                    // If no username is stored for this user, the return ends the handling of this
                    // event. Old alerts have already been removed by then, but no new pending
                    // invite or alert is created.
                    val invitedUsername = viewModel.invitedUserNames[event.userIdToInvite] ?: return@collectLatest
                    // The pending invite is registered with the same timeoutSeconds that the new
                    // alert counts down.
                    viewModel.initPendingInvite(
                        userId = event.userIdToInvite,
                        duration = event.timeoutSeconds,
                    )
                    // The new alert has no dismiss callback. Its reinvite callback sends the
                    // invite again with the stored name and tracks it. When the alert expires it
                    // shows a long toast and clears the pending invite.
                    lanriTorInviteAlertSection.add(
                        LanritorInviteAlert(
                            userId = event.userIdToInvite,
                            userName = invitedUsername,
                            timeoutSeconds = event.timeoutSeconds,
                            onReinvite = {
                                viewModel.inviteLanriTor(event.userIdToInvite, invitedUsername)
                                val streamingActivityArgs = streamingActivityArgs
                                    ?: throw IllegalStateException("streamingActivityArgs")
                                trackEvent(
                                    LanritorJoinedEvent(
                                        performerUseId = streamingActivityArgs.performerUserId,
                                        eventId = streamingActivityArgs.eventId,
                                        eventTitle = streamingActivityArgs.eventTitle,
                                        sessionId = StreamingActivity.sessionId,
                                        lanritorUserIdInStream = event.userIdToInvite,
                                    ),
                                )
                            },
                            onDismiss = null,
                            onExpired = {
                                this@handleStreamingEvents.showToast(
                                    ToastDuration.LONG,
                                    getString(
                                        R.string.invite_alert_timeout_message,
                                        invitedUsername,
                                    ),
                                )
                                viewModel.removePendingInvite(userIdToInvite = event.userIdToInvite)
                            },
                        ),
                    )
                } else {
                    // Error path. The view model is told about the failure before any message is
                    // shown.
                    viewModel.inviteErrorJob(event)

                    // handle error case
                    InviteErrorMessages.messages[event.error]?.let {
                        val errorMsg = getString(it)
                        // show alert message
                        this@handleStreamingEvents.showAlert(errorMsg, true, false, 3000L, "")
                    }

                    // remove target user user from pending invitation (because this is an error response)
                    viewModel.removePendingInvite(userIdToInvite = event.userIdToInvite)
                }
            }

            is StreamingEvents.HostListUpdateEvent -> {
                // Only hosts whose userRole is exactly "co-host" are published. Every later step
                // filters on the same role string.
                viewModel.hostListState.value = event.hostList.filter {
                    it.userRole == "co-host"
                }

                // If getLanriTorViewModel returns null, the status map, joinedLanriTor and leftLanriTor
                // are not updated, and the tracking blocks below are skipped too.
                lanriTorViewModel()?.apply {
                    Timber.d("mapped list before remove\n" + audioVideoStates + " --> " + event.hostList.filter {
                        it.userRole == "co-host"
                    })

                    // Removes the media state of any co-host who is no longer in the update.
                    // States are keyed by userIdInAgoraChannel.
                    audioVideoStates.keys.removeIf {
                        it !in event.hostList.filter {
                            it.userRole == "co-host"
                        }.map {
                            it.userIdInAgoraChannel
                        }
                    }

                    Timber.d("mapped list after remove\n" + audioVideoStates + " --> " + event.hostList.filter {
                        it.userRole == "co-host"
                    })

                    // Co-hosts without a state get NORMAL for both audio and video. Existing
                    // states are kept. For example, states {A: muted} with co-hosts [A, B] become
                    // {A: muted, B: NORMAL/NORMAL}.
                    event.hostList.filter {
                        it.userRole == "co-host"
                    }.forEach {
                        val defaultStatus = MediaStatus.NORMAL to MediaStatus.NORMAL
                        if (audioVideoStates[it.userIdInAgoraChannel] == null) {
                            audioVideoStates[it.userIdInAgoraChannel] = defaultStatus
                        }
                    }

                    Timber.d("mapped list after add\n" + audioVideoStates + " --> " + event.hostList.filter {
                        it.userRole == "co-host"
                    })

                    // cur holds the co-host list from before this update, so joined and left must
                    // be worked out before lanriTorList is overwritten below. firstOrNull reports at
                    // most one joined and one left co-host per update. For example, going from [A,
                    // B] to [C, D] reports only C as joined and only A as left.
                    val cur = hostListFlow.value
                    // selectedHost is null when no co-host is new. previousHost is null when no
                    // earlier co-host is missing.
                    selectedHost =
                        event.hostList.filter {
                            it.userRole == "co-host"
                        }.firstOrNull {
                            it.userIdInAgoraChannel !in cur.map { it.userIdInAgoraChannel }
                        }
                    previousHost = cur.firstOrNull {
                        it.userIdInAgoraChannel !in event.hostList.filter {
                            it.userRole == "co-host"
                        }.map { it.userIdInAgoraChannel }
                    }

                    // The new co-host list is stored only after both comparisons above have read
                    // the old one.
                    hostListFlow.value = event.hostList.filter {
                        it.userRole == "co-host"
                    }

                    // toMap publishes a copy, so later in-place edits to audioVideoStates do
                    // not change the value already emitted.
                    combinedStatusFlow.value = audioVideoStates.toMap()
                }

                // lanriTorViewModel() is called again here. selectedHost is read from this second
                // result, so if it returns null the join is neither tracked nor cleared from the
                // pending invites.
                lanriTorViewModel()?.apply {
                    selectedHost?.let {
                        // The join is matched to pending invites and analytics through
                        // userIdInStream, not the Agora channel id used for the media states.
                        viewModel.removePendingInvite(userIdToInvite = it.userIdInStream.toLong())
                        val streamingActivityArgs = streamingActivityArgs
                            ?: throw IllegalStateException("streamingActivityArgs")
                        trackEvent(
                            LanritorJoinedEvent(
                                performerUseId = streamingActivityArgs.performerUserId,
                                eventId = streamingActivityArgs.eventId,
                                eventTitle = streamingActivityArgs.eventTitle,
                                sessionId = StreamingActivity.sessionId,
                                lanritorUserIdInStream = it.userIdInStream.toLong(),
                            ),
                        )
                    }
                }

                // track the co-host that left
                lanriTorViewModel()?.apply {
                    // previousHost is set by the first block in this update. The leave is tracked
                    // with that host's stream user id.
                    previousHost?.let {
                        val streamingActivityArgs = streamingActivityArgs
                            ?: throw IllegalStateException("streamingActivityArgs")
                        trackEvent(
                            LanritorLeaveEvent(
                                performerUseId = streamingActivityArgs.performerUserId,
                                eventId = streamingActivityArgs.eventId,
                                eventTitle = streamingActivityArgs.eventTitle,
                                sessionId = StreamingActivity.sessionId,
                                lanritorUserIdInStream = it.userIdInStream.toLong(),
                            ),
                        )
                    }
                }

                // cleanup invite requests
                val streamingHostList = event.hostList.filter { it.userRole == "co-host" }
                    .map { it.userIdInStream.toLong() }
                // Any invite alert for a user who is now a co-host is dismissed and its pending
                // invite cleared. The matching alerts are collected first and removed afterwards.
                val alertsToRemove = lanriTorInviteAlertSection.groups.filter { alertTag ->
                    if ((alertTag is LanritorInviteAlert) && streamingHostList.contains(alertTag.userId)) {
                        alertTag.dismissAlerts()
                        viewModel.removePendingInvite(userIdToInvite = alertTag.userId)
                        true
                    } else {
                        false
                    }
                }

                lanriTorInviteAlertSection.removeAll(alertsToRemove)
            }
            is StreamingEvents.ChatRoomJoinInfoEvent -> {
                // The join info is stored on the chat use case before the repository connects.
                viewModel.chatUseCase.run {
                    chatRoomJoinInfoEvent = event
                    Timber.d("chat room join info event $chatRoomJoinInfoEvent")
                    // The socket address is passed through BackendSetting.resolve before
                    // connecting.
                    streamingRepository.connect(BackendSetting.resolve("wss://streamchat.example/chat"))
                }
            }
            else -> Unit
        }
    }
}
