/*
 * Exercises the chat layer of the streaming screen: the socket order on going live, the timed
 * release of public chat rows, scrolling, shouts, pinned products, paid gift slots and the gift
 * tabs. liveWithViewer starts the screen, goes live, waits on the performer's chat in the backend,
 * and connects one viewer whose actions the backend relays. advance moves the main looper's clock
 * by hand, and queued reads the view model's lazily created queue by reflection, so tests can
 * watch rows leave in timed batches. The gift tests wrap each player's onPlayFinished to record
 * which slot played and when.
 */
package com.valmelin.android.messaging

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.valmelin.android.AppTestRunner
import com.valmelin.android.R
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitAdvancing
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.TestKit.backend
import com.valmelin.android.streaming.ui.StreamingActivity
import com.valmelin.android.streaming.ui.goLive
import com.valmelin.android.streaming.ui.openPerformerSockets
import com.valmelin.android.streaming.ui.startStreamingController
import com.valmelin.android.streaming.ui.startStreamingScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.Viewer
import java.time.Duration

private const val EVENT = "le-2001"

/** The stream's screen, live, and one viewer watching it; by default Rina's [EVENT]. */
private fun liveWithViewer(
    name: String = "andi_p", userid: Long = 501, event: String = EVENT, phone: String = "6281234567890",
): Pair<StreamingActivity, Viewer> {
    val activity = startStreamingScreen(event, phone = phone)
    goLive(activity)
    // The viewer is connected only after this wait, so its actions reach a chat that is already
    // running.
    awaitUntil { backend.awaitPerformerChat(event, 0) }
    return activity to backend.connectViewer(event, userid, name)
}

private fun StreamingActivity.chat() = publicChatFragment!!

private fun StreamingActivity.chatTexts() = TestKit.visibleTexts(chat().binding.recyclerView)

/**
 * idleFor runs every main-looper task due within the given span, moving the clock forward by that
 * much.
 */
private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Chat rows waiting for the next half-second release (the view model's queue). */
private fun LiveStreamPublicChatFragment.queued(): Int =
    (viewModel.javaClass.getDeclaredField("publicMessageQueue\$delegate").apply { isAccessible = true }
        .get(viewModel) as Lazy<*>).value.let { (it as List<*>).size }

@RunWith(AppTestRunner::class)
class LiveStreamChatTest {

    @Test
    fun chatSocketAuthenticatesAndAsksForHistoryAfterJoinChatSuccess() {
        val activity = startStreamingScreen(EVENT)
        goLive(activity)
        // Waits for the chat message that the test below calls history.
        awaitUntil { backend.performerMessages(EVENT).any { it.startsWith("chat:") && "\"ct\":83" in it } }
        val sent = backend.performerMessages(EVENT)
        val join = sent.indexOfFirst { it.startsWith("vanguard:") && "join_chat_room" in it }
        val auth = sent.indexOfFirst { it.startsWith("chat:") && "\"ct\":10" in it }
        val history = sent.indexOfFirst { it.startsWith("chat:") && "\"ct\":83" in it }
        // indexOfFirst returns -1 when nothing matches. Requiring join to be at least 0 also
        // proves the join was sent, before the auth, which comes before history.
        assertTrue(join in 0 until auth && auth < history)
        // The auth message carries a room id built from the event id.
        assertTrue("\"room_id\":\"room-$EVENT\"" in sent[auth])
        // Both the vanguard and the chat sockets are open.
        assertEquals(2, openPerformerSockets(EVENT))
    }

    @Test
    fun publicChatReleasesThreeEveryHalfSecondAutoScrollsAndOffersNewMessages() {
        val (activity, viewer) = liveWithViewer()
        val chat = activity.chat()
        // The viewer count shows 1 once the viewer has joined.
        awaitUntil { activity.layoutStreamViewCountBinding.streamViewerCount.text.toString() == "1" }

        repeat(5) { viewer.chat("hello $it") }
        // All five rows sit in the queue before any is released.
        awaitUntil { chat.queued() == 5 }
        val shown = chat.viewModel.publicMessages.size
        advance(500)
        // Worked example: five queued rows; the first 500 ms releases three, and the next 500 ms
        // releases the remaining two.
        assertEquals(shown + 3, chat.viewModel.publicMessages.size)
        advance(500)
        assertEquals(shown + 5, chat.viewModel.publicMessages.size)
        awaitAdvancing { activity.chatTexts().any { "hello 4" in it } }
        val scroll = chat.binding.scrollView
        // With auto-scroll on, the view scrolls down until the bottom of the list is in view.
        awaitAdvancing { scroll.scrollY > 0 && scroll.scrollY + scroll.height >= chat.binding.recyclerView.bottom }

        viewer.follow()
        awaitAdvancing { activity.chatTexts().any { "andi_p started following Rina Maharani" in it } }

        // The performer holds the chat scrolled up: new rows count on the "new messages" button.
        val t = SystemClock.uptimeMillis()
        // A touch-down followed by scrolling to the top stands for the performer holding the chat
        // up, which stops auto-scroll.
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 50f, 0))
        scroll.scrollTo(0, 0)
        viewer.chat("are you there?")
        val button = chat.binding.btnChatScrollDown
        // The button counts one new message, using the plural resource.
        awaitAdvancing { button.text.toString() == activity.resources.getQuantityString(R.plurals.new_message, 1, 1) }
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        awaitAdvancing { scroll.scrollY + scroll.height >= chat.binding.recyclerView.bottom }
        // Tapping the button scrolls to the bottom and turns auto-scroll back on, and the button's
        // label changes back.
        assertTrue(chat.autoScroll)
        assertEquals(activity.getString(R.string.go_to_latest_message), button.text.toString())

        viewer.close()
        // Closing the viewer drops the count back to 0.
        awaitUntil { activity.layoutStreamViewCountBinding.streamViewerCount.text.toString() == "0" }
    }

    @Test
    fun anotherPerformersStreamAnswersInTheirName() {
        // Dimas, the data's second performer, live with his own event: the follow line names him.
        val (activity, viewer) = liveWithViewer(event = "le-2101", phone = "6281298765432")
        viewer.follow()
        awaitAdvancing { activity.chatTexts().any { "andi_p started following Dimas Pratama" in it } }
        viewer.close()
    }

    @Test
    fun shoutBoxAnimatesInAndOutAndPinnedProductOpensItsLink() {
        val (activity, viewer) = liveWithViewer()
        val shout = activity.chat().binding.inShoutBox
        // Frames come only as the test moves the clock, so the animation can be watched.
        ShadowChoreographer.setPaused(true)
        viewer.shout("Happy birthday!")
        awaitAdvancing { shout.root.visibility == View.VISIBLE }
        assertEquals(listOf("andi_p", "Happy birthday!"), listOf(shout.tvShoutName.text.toString(), shout.tvShoutMessage.text.toString()))
        // 4000 ms in, the shout is still showing; it hides only as the clock keeps moving.
        advance(4000)
        assertEquals(View.VISIBLE, shout.root.visibility)
        awaitAdvancing { shout.root.visibility == View.GONE }

        viewer.pinProduct("p-1")
        awaitAdvancing { activity.chatTexts().any { "Tour T-Shirt" in it } }
        TestKit.viewWithText(activity.chat().binding.recyclerView, "Buy")!!.performClick()
        // Tapping Buy starts an ACTION_VIEW intent for the product's link, which the shadow
        // records.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://shop.example/p/1", opened.dataString)
    }

    @Test
    fun paidGiftsQueueInTwoStandardSlotsAndOnePremiumAndPlayInTurn() {
        val (activity, viewer) = liveWithViewer()
        // Each player reports when its gift has played (slot, clock time).
        val played = mutableListOf<Pair<String, Long>>()
        activity.activityStreamingBinding.layoutSuperVg.run {
            listOf("standard 1" to standardVgSlot1, "standard 2" to standardVgSlot2).forEach { (slot, player) ->
                val then = player.onPlayFinished
                // Each wrapper records the slot and the time, then calls the previous callback, so
                // the app's own handling still runs.
                player.onPlayFinished = { played += slot to SystemClock.uptimeMillis(); then?.invoke() }
            }
            val then = premiumVg.onPlayFinished
            premiumVg.onPlayFinished = { played += "premium" to SystemClock.uptimeMillis(); then?.invoke() }
        }
        repeat(3) { viewer.gift(1) }
        // Four gifts in all. The assertions below expect one of them to play in the premium player
        // and three across the two standard ones.
        viewer.gift(3)
        awaitAdvancing { played.size == 4 }
        assertEquals(1, played.count { it.first == "premium" })
        val standard = played.filter { it.first.startsWith("standard") }
        assertEquals(setOf("standard 1", "standard 2"), standard.map { it.first }.toSet())
        // The third standard gift waited for a free slot: it ended its own 3 s after the first two.
        val ends = standard.map { it.second }.sorted()
        // With two standard slots, the third standard gift can only start once a slot frees up. So
        // the last standard end is at least 3000 ms after the first.
        assertTrue(ends[2] - ends[0] >= 3000)
        val gifts = activity.superVGHelper
        // After every gift has played, all slots are free and the queue is empty.
        assertFalse(gifts.slot1Busy || gifts.slot2Busy || gifts.priorityBusy || gifts.giftQueue.isNotEmpty())
        assertEquals(3, activity.chatTexts().count { "sent Rose" in it })
    }

    @Test
    fun giftsWhoseIconCannotBeLoadedFreeTheirSlotsForTheNext() {
        val (activity, viewer) = liveWithViewer()
        // Failing 100 times means every icon load in this test fails.
        backend.failNext("GET", "/stand-in/images/gift-rose.png", 404, times = 100)
        repeat(3) { viewer.gift(1) }
        val gifts = activity.superVGHelper
        awaitAdvancing {
            // Even with the icons failing, all three gifts reach the chat and both standard slots
            // come free.
            activity.chatTexts().count { "sent Rose" in it } == 3 && gifts.giftQueue.isEmpty() && !gifts.slot1Busy && !gifts.slot2Busy
        }
    }

    @Test
    fun giftHistoryAndLeaderboardFillTheTabsWithPagingOfOlderGifts() {
        // The controller is kept so that the first activity can be destroyed later.
        val first = startStreamingController(EVENT)
        goLive(first.get())
        awaitUntil { backend.awaitPerformerChat(EVENT, 0) }
        val viewer = backend.connectViewer(EVENT, 501, "andi_p")
        repeat(7) { viewer.gift(1) }
        awaitUntil { backend.read { streams[EVENT]!!.gifts.size } == 7 }
        // The screen opens again while the event is live: the new chat session reads the gifts as history.
        first.pause().stop().destroy()
        val activity = startStreamingScreen(EVENT)
        goLive(activity)
        awaitAdvancing { giftChips(activity) == 7 }
        // History is requested at least twice, once per chat session.
        assertTrue(backend.performerMessages(EVENT).count { "\"ct\":83" in it } >= 2)

        // The second tab lists the gift senders, so the viewer's name appears there.
        activity.chat().binding.chatPagerCalleTecTabLayout.getTabAt(1)!!.select()
        awaitAdvancing { TestKit.visibleTexts(activity.chat().binding.chatPagerVpCalleTec).any { "andi_p" in it } }
    }

    @Test
    fun freeLikesAndTipMeterWidgetsUpdate() {
        val (activity, viewer) = liveWithViewer()
        viewer.like(12)
        awaitUntil { "12" in TestKit.visibleTexts(activity.activityStreamingBinding.freeLikesWidget) }
        // The tip meter stays hidden until a paid gift arrives.
        assertEquals(View.GONE, activity.activityStreamingBinding.tipMeterWidget.visibility)
        viewer.gift(2)
        awaitUntil { activity.activityStreamingBinding.tipMeterWidget.visibility == View.VISIBLE }
        // After the gift, the meter shows 10%.
        assertEquals("10%", activity.activityStreamingBinding.tipMeterWidget.binding.tipMeterText.text.toString())
    }
}

/** Gift chips in the gift-history tab (the first page of the chat's pager). */
private fun giftChips(activity: StreamingActivity): Int {
    // single() throws unless the chat holds exactly one CalleTecFragment among its child
    // fragments.
    val pager = activity.chat().childFragmentManager.fragments.filterIsInstance<app.calletec.fragments.CalleTecFragment>().single()
    return pager.sortedGifts.size
}
