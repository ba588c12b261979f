/*
 * Tests the performer's co-host grid on the streaming screen. cohostJoins acts as a viewer's
 * device: it connects the viewer to the backend, has the performer's view model send the invite,
 * and waits for the invite message and the pending alert before accepting. It then takes the
 * appid, channel and uid from the cohost message and joins the channel with an RtcEngine in the
 * broadcaster role. grid and tiles read the lanritor fragment's RecyclerView, so tests can watch a
 * tile appear, change its badges when the remote engine mutes, and leave after a kick.
 */
package com.valmelin.android.lanritor

import android.graphics.Rect
import android.view.View
import app.stream.core.lanritor.binding.UserOtherLanritorViewBinding
import com.valmelin.android.AppTestRunner
import com.valmelin.android.R
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitAdvancing
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.TestKit.backend
import com.valmelin.android.streaming.ui.StreamingActivity
import com.valmelin.android.streaming.ui.goLive
import com.valmelin.android.streaming.ui.startStreamingScreen
import io.agora.rtc.Constants
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubs.server.Viewer

/**
 * The event whose streaming screen both tests open.
 */
private const val EVENT = "le-2001"

/** A viewer's device: invited from the performer's sheet, it accepts and joins the channel as a broadcaster. */
private fun StreamingActivity.cohostJoins(userid: Long, name: String): Pair<Viewer, RtcEngine> {
    val viewer = backend.connectViewer(EVENT, userid, name)
    viewModel.inviteLanriTor(userid, name)
    // awaitMessageText can return null. The !! fails the test if the invite message never reaches
    // the viewer.
    viewer.awaitMessageText("invite")!!
    // The viewer answers once the performer sees the pending invite.
    awaitAdvancing { "Waiting for $name to join" in TestKit.visibleTexts(activityStreamingBinding.inviteAlertsRv) }
    viewer.acceptInvite()
    // The cohost message is a JSON object carrying the appid, channel and uid used below.
    val joined = Json.parseToJsonElement(viewer.awaitMessageText("cohost")!!).jsonObject
    val engine = RtcEngine.create(TestKit.app, joined["appid"]!!.jsonPrimitive.content, object : IRtcEngineEventHandler() {})
    // The profile and role are set before joining, so the device enters the channel as a
    // broadcaster with video enabled.
    engine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
    engine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
    engine.enableVideo()
    // The uid arrives as a string and is parsed to Int, as joinChannel expects.
    engine.joinChannel("", joined["channel"]!!.jsonPrimitive.content, "", joined["uid"]!!.jsonPrimitive.content.toInt())
    return viewer to engine
}

/**
 * Both !! throw if the co-host fragment or its view does not exist yet.
 */
private fun StreamingActivity.grid() = lanriTorFragment!!.view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.lanritor_recycler_view)

/**
 * mapNotNull skips any child without a name view, so only co-host tiles are bound.
 */
private fun StreamingActivity.tiles(): List<UserOtherLanritorViewBinding> =
    grid().let { rv -> (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<View>(R.id.lanritor_name)?.let { _ -> UserOtherLanritorViewBinding.bind(rv.getChildAt(it)) } } }

@RunWith(AppTestRunner::class)
class LiveStreamLanriTorTest {

    @Test
    fun acceptedInviteShowsCoHostTileWithItsMuteBadges() {
        val activity = startStreamingScreen(EVENT)
        goLive(activity)
        val (_, device) = activity.cohostJoins(601, "andrea")
        // Waits until the grid holds exactly one tile, named for the viewer who joined.
        awaitAdvancing { activity.tiles().map { it.lanritorName.text.toString() } == listOf("andrea") }
        val tile = activity.tiles().single()
        // The tile lies below the action buttons at the top right, not under them.
        val buttons = Rect().also { activity.layoutActionBtnViewBinding.root.getGlobalVisibleRect(it) }
        // The top of the tile must be at or below the bottom of the action buttons.
        assertTrue(Rect().also { tile.root.getGlobalVisibleRect(it) }.top >= buttons.bottom)
        // The remote video is shown while the microphone badge stays hidden.
        awaitAdvancing { tile.agoraSurfaceViewContainer.visibility == View.VISIBLE && tile.lanritorIsMicrophoneDisabled.visibility == View.GONE }
        assertEquals(View.GONE, tile.lanritorIsVideoDisabled.visibility)
        val layout = activity.grid().layoutManager as androidx.recyclerview.widget.GridLayoutManager
        // In portrait, the grid uses three columns.
        assertEquals(3, layout.spanCount)
        // Turned to landscape, the grid lays out in two columns.
        RuntimeEnvironment.setQualifiers("+land")
        // Changing the qualifiers does not reach the fragment by itself, so it is notified
        // directly. The same layout manager then reports two columns.
        activity.lanriTorFragment!!.onConfigurationChanged(activity.resources.configuration)
        assertEquals(2, layout.spanCount)

        device.muteLocalAudioStream(true)
        // Muting audio on the remote engine shows the microphone badge on the tile.
        awaitAdvancing { activity.tiles().single().lanritorIsMicrophoneDisabled.visibility == View.VISIBLE }
        // Once the invite is accepted, the user id no longer appears among the pending invites.
        assertTrue(activity.viewModel.invitedUserIds.value.isEmpty())
    }

    @Test
    fun kickAfterConfirmationSendsKickAndTheTileLeaves() {
        val activity = startStreamingScreen(EVENT)
        goLive(activity)
        val (viewer, _) = activity.cohostJoins(601, "andrea")
        awaitAdvancing { activity.tiles().size == 1 }
        activity.tiles().single().lanritorKickButton.performClick()
        val prompt = activity.lanriTorFragment!!.kickLanriTorDialogBinding
        awaitUntil { prompt.root.isShown }
        assertEquals(activity.getString(R.string.kick_lanritor_question_title, "andrea"), prompt.dialogTitleLabel.text.toString())
        // Tapping kick only opens the prompt; no kick message has been sent yet.
        assertTrue(backend.performerMessages(EVENT).none { "performer_kick_lanritor" in it })

        prompt.actionButton.performClick()
        // Confirming sends the kick message with the co-host's user id, 601.
        awaitUntil { backend.performerMessages(EVENT).any { "performer_kick_lanritor" in it && "601" in it } }
        viewer.awaitMessageText("kicked")!!
        awaitAdvancing { activity.tiles().isEmpty() }
        // The kicked co-host's name appears in the streaming alert.
        awaitAdvancing { activity.getString(R.string.kick_lanritor_message, "andrea") in TestKit.visibleTexts(activity.activityStreamingBinding.streamingActivityAlert) }
    }
}
