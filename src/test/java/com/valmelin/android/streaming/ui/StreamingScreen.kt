package com.valmelin.android.streaming.ui

import android.os.Looper
import android.view.View
import app.navigation.args.StreamingActivityArgs
import app.navigation.key.IntentKey
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.telvazo.beacon.model.Event
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.TestKit.backend
import io.agora.rtc.RtcEngine
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

// The streaming screen as the tests of its jobs (and of its chat and co-hosts) start and drive it.

/** Starts the streaming screen as event details' Start does: the resolver's intent for the event's args. */
internal fun startStreamingScreen(eventId: String = "le-2001", audioConfig: String? = null): StreamingActivity =
    startStreamingController(eventId, audioConfig).get()

internal fun startStreamingController(eventId: String = "le-2001", audioConfig: String? = null): ActivityController<StreamingActivity> {
    TestKit.signIn()
    audioConfig?.let {
        // This value stands for the one the remote config serves; set again until the config's own
        // defaults (res/xml), loaded as the app starts, no longer replace it.
        TestKit.app.remoteConfig()
        val config = FirebaseRemoteConfig.getInstance()
        awaitUntil {
            val set = config.setDefaultsAsync(mapOf("agora_audio_configuration" to it))
            awaitUntil { set.isComplete }
            Thread.sleep(300)
            config.getString("agora_audio_configuration") == it
        }
    }
    val title = backend.read { event(eventId)!!.title }
    val args = StreamingActivityArgs(eventId, 1, backend.read { config.agoraAppId }, title, "rinasings")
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

/** Like awaitUntil, moving the main looper's clock on as it waits (animations, delays). */
internal fun awaitAdvancing(timeoutMs: Long = 15000, condition: () -> Boolean) =
    awaitUntil(timeoutMs) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); condition() }

/** The performer's vanguard and chat sockets of the event that are open on the stand-in (0 to 2). */
internal fun openPerformerSockets(eventId: String): Int = backend.read {
    streams[eventId]?.let { s -> listOf("getVanguard", "getChat").count { s.javaClass.getMethod(it).invoke(s) != null } } ?: 0
}

internal fun engineOf(activity: StreamingActivity): RtcEngine = activity.viewModel.agoraHandler.rtcEngine

internal fun beaconEvents(activity: StreamingActivity): Collection<Event> = runBlocking { activity.beacon.eventStore.getAll().values }

