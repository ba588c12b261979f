package com.valmelin.android.streaming.ui

import android.os.Looper
import android.view.View
import app.navigation.args.StreamingActivityArgs
import app.navigation.key.IntentKey
import com.telvazo.beacon.model.Event
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitAdvancing
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.TestKit.backend
import io.agora.rtc.RtcEngine
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

// The streaming screen as the tests of its jobs (and of its chat and co-hosts) start and drive it.

/**
 * Starts the streaming screen as event details' Start does: the resolver's intent for the event's args, signed in as
 * the event's performer ([phone]).
 */
internal fun startStreamingScreen(eventId: String = "le-2001", audioConfig: String? = null, phone: String = "6281234567890"): StreamingActivity =
    startStreamingController(eventId, audioConfig, phone).get()

internal fun startStreamingController(
    eventId: String = "le-2001", audioConfig: String? = null, phone: String = "6281234567890",
): ActivityController<StreamingActivity> {
    TestKit.signIn(phone)
    // This value stands for the one the remote config serves.
    audioConfig?.let { TestKit.remoteDefaults("agora_audio_configuration" to it) }
    val (title, username) = backend.read { event(eventId)!!.title to user(phone)!!.performer!!.username }
    val args = StreamingActivityArgs(eventId, 1, backend.read { config.agoraAppId }, title, username)
    val intent = StreamingActivity.resolve(TestKit.app, IntentKey.StreamingActivityKey(args))
    val controller = Robolectric.buildActivity(StreamingActivity::class.java, intent).setup()
    awaitUntil { controller.get().activityStreamingBinding.videoGrid.uids.isNotEmpty() }
    return controller
}

/** Taps Start and lets the countdown run out: the screen is live, the channel joined. */
internal fun goLive(activity: StreamingActivity) {
    activity.activityStreamingBinding.startStreamingBtn.performClick()
    awaitUntil { activity.activityStreamingBinding.layoutTimer.root.visibility == View.VISIBLE }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
    awaitUntil { engineOf(activity).channel != null }
}

/** The first session's stream-monitoring card (shown at preview) closed by its button, as the performer does. */
internal fun dismissMonitoringCard(activity: StreamingActivity) {
    awaitUntil { activity.popUpDialogCard.isShown() }
    activity.monitoringDialogBinding.actionButton.performClick()
    awaitAdvancing { !activity.popUpDialogCard.isShown() }
}

/** The performer's vanguard and chat sockets of the event that are open on the stand-in (0 to 2). */
internal fun openPerformerSockets(eventId: String): Int = backend.read {
    streams[eventId]?.let { s -> listOf("getVanguard", "getChat").count { s.javaClass.getMethod(it).invoke(s) != null } } ?: 0
}

internal fun engineOf(activity: StreamingActivity): RtcEngine = activity.viewModel.agoraHandler.rtcEngine

internal fun beaconEvents(activity: StreamingActivity): Collection<Event> = runBlocking { activity.beacon.eventStore.getAll().values }

