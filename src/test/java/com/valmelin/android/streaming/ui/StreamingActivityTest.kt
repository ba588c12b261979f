/*
 * Robolectric tests that start the streaming screen for event "le-2001" through the
 * StreamingScreen helpers and drive it by clicks, raw touch events and connectivity broadcasts.
 * Each test checks the results in four places: the RtcEngine held by the view model's
 * agoraHandler, the TestKit backend's event status and performer messages, view visibility and
 * text, and the beacon event store. awaitUntil polls for asynchronous results. Main-looper time is
 * advanced with idleFor wherever the screen waits on a timer, such as the 4-second countdown or
 * the settling after a tap or swipe.
 */
package com.valmelin.android.streaming.ui

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.ui.binding3.IllustrationBinding
import com.valmelin.android.AppTestRunner
import com.valmelin.android.R
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.TestKit.backend
import io.agora.rtc.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AppTestRunner::class)
class StreamingActivityTest {

    @Test
    fun previewSetsUpEngineFromRemoteConfigAndShowsLocalTile() {
        // startStreamingController serves this JSON as the "agora_audio_configuration" remote
        // value and returns once the video grid has a uid; profile 1 and scenario 5 must reach the
        // engine unchanged.
        val activity = startStreamingScreen(audioConfig = """{"profile":1,"scenario":5}""")
        val engine = engineOf(activity)
        assertEquals(1, engine.audioProfile)
        assertEquals(5, engine.audioScenario)
        assertEquals(Constants.CLIENT_ROLE_BROADCASTER, engine.clientRole)
        assertTrue(engine.isPreviewing)
        val grid = activity.activityStreamingBinding.videoGrid
        // Before going live the grid holds only uid 0, the local tile, and the local canvas's view
        // is hosted inside the grid's first child.
        assertEquals(listOf(0), grid.uids.toList())
        assertSame(grid.getChildAt(0), engine.localCanvas.view.parent)
        assertEquals(activity.getString(R.string.preview), activity.layoutStreamViewCountBinding.liveLogo.text.toString())
    }

    @Test
    fun startGoesLiveJoinsChannelAndLogsStarted() {
        val activity = startStreamingScreen()
        activity.activityStreamingBinding.startStreamingBtn.performClick()
        // The countdown layout appearing means the start call has already succeeded: the backend
        // marks the event live and the performer is sent a publishing-token request, but Stop
        // stays hidden until the countdown ends.
        awaitUntil { activity.activityStreamingBinding.layoutTimer.root.visibility == View.VISIBLE }
        assertEquals("live", backend.read { event("le-2001")!!.status })
        assertTrue(backend.performerMessages("le-2001").any { "request_publishing_token" in it })
        assertEquals(View.GONE, activity.activityStreamingBinding.stopStream.visibility)

        // Four seconds of looper time run the countdown out, as goLive does; only then does the
        // engine join the channel named "ref-le-2001" and Stop and invite appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        awaitUntil { engineOf(activity).channel != null }
        assertEquals("ref-le-2001", engineOf(activity).channel)
        assertEquals(View.VISIBLE, activity.activityStreamingBinding.stopStream.visibility)
        assertEquals(View.VISIBLE, activity.activityStreamingBinding.inviteLanriTor.visibility)
        assertEquals(activity.getString(R.string.live), activity.layoutStreamViewCountBinding.liveLogo.text.toString())
        awaitUntil { beaconEvents(activity).any { it.objectType == "LIVE_EVENT" && it.impression == "STARTED" } }
    }

    @Test
    fun aSecondFailedStartShowsItsErrorInANewCardThatItsButtonCloses() {
        val activity = startStreamingScreen()
        dismissMonitoringCard(activity)
        // The next two POSTs to /start answer 500, so both Start clicks below fail.
        backend.failNext("POST", "/start", 500, times = 2)
        val presenter = activity.errorDialogPresenter
        // The private errorDialogView is read by reflection; its root's parent shows which card,
        // if any, currently hosts it.
        val error = (presenter.javaClass.getDeclaredField("errorDialogView").apply { isAccessible = true }.get(presenter) as IllustrationBinding)
        val start = activity.activityStreamingBinding.startStreamingBtn
        start.performClick()
        // The first failure shows the error and re-enables Start; that parent is kept to compare
        // against.
        awaitUntil { error.root.parent != null && start.isEnabled }
        val firstCard = error.root.parent
        start.performClick()
        // The second failure must put the error view in a different parent, compared by identity,
        // not just leave the old card up.
        TestKit.awaitAdvancing { error.root.parent.let { it != null && it !== firstCard } }
        error.actionButton.performClick()
        TestKit.awaitAdvancing { error.root.parent == null }
    }

    @Test
    fun controlsMuteSwitchBeautyTapSwipeAndNoInternet() {
        val activity = startStreamingScreen()
        goLive(activity)
        val engine = engineOf(activity)
        val buttons = activity.activityStreamingBinding.streamActionBtnsView
        // Each control is checked on the engine right after its click, with no waiting: mic muted,
        // front camera off, beauty off.
        buttons.toggleMic.performClick()
        assertTrue(engine.isLocalAudioMuted)
        buttons.root.findViewById<View>(R.id.switch_camera).performClick()
        assertFalse(engine.isFrontCamera)
        buttons.beautyEffects.performClick()
        assertFalse(engine.isBeautyEnabled)

        // A tap hides the controls shown at going live; another shows them again.
        val root = activity.activityStreamingBinding.root
        // The root's touch listener is taken from its shadow and fed events directly, bypassing
        // normal dispatch.
        val touch = shadowOf(root).onTouchListener
        fun tap() {
            val t = SystemClock.uptimeMillis()
            // Down and up at the same point 50 ms apart form a tap; 400 ms of looper time then
            // lets it be handled.
            touch.onTouch(root, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300f, 900f, 0))
            touch.onTouch(root, MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 300f, 900f, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        }
        tap()
        assertFalse(activity.viewModel.controlsVisible.value)
        tap()
        assertTrue(activity.viewModel.controlsVisible.value)

        // A swipe to the left slides the chat away (clean mode); one to the right brings it back.
        fun swipe(fromX: Float, toX: Float) {
            val t = SystemClock.uptimeMillis()
            touch.onTouch(root, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 900f, 0))
            // Down, a move to the midpoint, then up at toX within 40 ms; 600 to 100 is a 500 px
            // move to the left.
            touch.onTouch(root, MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 900f, 0))
            touch.onTouch(root, MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 900f, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        }
        swipe(600f, 100f)
        assertEquals(View.VISIBLE, activity.activityStreamingBinding.cleanModeIndicator.visibility)
        swipe(100f, 600f)
        assertEquals(View.GONE, activity.activityStreamingBinding.cleanModeIndicator.visibility)

        val tooltip = activity.activityStreamingBinding.noInternetTooltipView.root
        // With EXTRA_NO_CONNECTIVITY true the tooltip shows; the second broadcast carries no
        // extra, which reads as connected and hides it.
        activity.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true))
        awaitUntil { tooltip.visibility == View.VISIBLE }
        activity.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        awaitUntil { tooltip.visibility == View.GONE }
    }

    @Test
    fun stopConfirmedOnExitCardEndsEventLeavesChannelAndReturnsOk() {
        val activity = startStreamingScreen()
        goLive(activity)
        // Going live opens both performer sockets, vanguard and chat; waiting for 2 here makes the
        // later drop to 0 show that stopping closed them.
        awaitUntil { openPerformerSockets("le-2001") == 2 }
        // The monitoring card is closed first so that popUpDialogCard is free to hold the exit
        // card.
        dismissMonitoringCard(activity)

        // Back does not finish the live screen; it asks for confirmation on the exit card.
        activity.onBackPressed()
        val exitCard = activity.popUpDialogCard
        assertTrue(exitCard.isShown())
        assertTrue(activity.getString(R.string.exit_stream_title) in TestKit.visibleTexts(exitCard.cardLayout))
        assertFalse(activity.isFinishing)

        // Confirming ends the event on the backend, leaves the channel, closes both sockets,
        // returns RESULT_OK and logs an ENDED beacon event.
        exitCard.cardLayout.findViewById<View>(R.id.action_button).performClick()
        awaitUntil { activity.isFinishing }
        assertEquals("ended", backend.read { event("le-2001")!!.status })
        assertEquals(null, engineOf(activity).channel)
        awaitUntil { openPerformerSockets("le-2001") == 0 }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        awaitUntil { beaconEvents(activity).any { it.objectType == "LIVE_EVENT" && it.impression == "ENDED" } }
    }
}
