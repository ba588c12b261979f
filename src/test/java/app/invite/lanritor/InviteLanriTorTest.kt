/*
 * Tests the co-host invite sheet on a live streaming screen. openInviteSheet opens the sheet and
 * types a search. rows, listed and row read back what the RecyclerView shows and what its adapter
 * holds. alertTexts gathers the alerts shown on the streaming screen. The tests cover search
 * results and each contact's invite state, an invite that stays pending and then expires, a
 * re-invite, and an invite to a viewer who has already left.
 */
package app.invite.lanritor

import android.os.Looper
import android.view.View
import app.ui.binding3.LanriTorBinding
import com.valmelin.android.AppTestRunner
import com.valmelin.android.R
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitAdvancing
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.TestKit.backend
import com.valmelin.android.streaming.ui.StreamingActivity
import com.valmelin.android.streaming.ui.goLive
import com.valmelin.android.streaming.ui.startStreamingScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

private const val EVENT = "le-2001"

/** Live, with the invite sheet opened by the invite button and [query] typed into its search. */
private fun StreamingActivity.openInviteSheet(query: String): InviteLanriTorFragment {
    // The sheet is found by its fragment tag, and it is only used once its view exists, because
    // the search field lives in that view.
    activityStreamingBinding.inviteLanriTor.performClick()
    awaitUntil { supportFragmentManager.findFragmentByTag("InviteLanriTor")?.view != null }
    val sheet = supportFragmentManager.findFragmentByTag("InviteLanriTor") as InviteLanriTorFragment
    sheet.searchInput.binding.searchField.setText(query)
    return sheet
}

/** The sheet's contact rows (not its loading placeholders). */
private fun InviteLanriTorFragment.rowBindings(): List<LanriTorBinding> = (0 until binding.list.childCount).mapNotNull {
    (binding.list.getChildViewHolder(binding.list.getChildAt(it)) as com.xwray.groupie.viewbinding.GroupieViewHolder<*>).binding as? LanriTorBinding
}

/**
 * A row shows its action text when the action is visible; otherwise it shows the notice for
 * unsupported viewers. Either one becomes the row's state.
 */
private fun InviteLanriTorFragment.rows(): List<Pair<String, String>> = rowBindings().map { row ->
    val state = if (row.lanriTorAction.visibility == View.VISIBLE) row.lanriTorAction.text.toString() else row.lanriTorUnsupportedNotice.text.toString()
    row.lanriTorName.text.toString() to state
}

/** What the sheet lists: each contact's name and invite state. */
private fun InviteLanriTorFragment.listed(): Map<String, Invitation> = (0 until inviteAdapter.itemCount)
    .map { (inviteAdapter.getItem(it) as InviteLanriTorItem).contact }.associate { it.name.toString() to it.invitation }

/**
 * Fails if no shown row has that name, so callers wait for the rows first.
 */
private fun InviteLanriTorFragment.row(name: String) = rowBindings().first { it.lanriTorName.text.toString() == name }

/**
 * Alerts can appear either in the invite alert list or in the screen's single alert view, so texts
 * from both are joined.
 */
private fun StreamingActivity.alertTexts() = TestKit.visibleTexts(activityStreamingBinding.inviteAlertsRv) +
    TestKit.visibleTexts(activityStreamingBinding.streamingActivityAlert)

@RunWith(AppTestRunner::class)
class InviteLanriTorTest {

    @Test
    fun inviteSheetSearchListsViewersWithTheirInviteState() {
        val activity = startStreamingScreen(EVENT)
        goLive(activity)
        backend.connectViewer(EVENT, 601, "andrea")
        val sheet = activity.openInviteSheet("and")
        awaitUntil { sheet.rows().any { it.first == "andrea" } }
        // The typed search must reach the server as a search_active_users message that carries the
        // query.
        assertTrue(backend.performerMessages(EVENT).any { "search_active_users" in it && "\"query\":\"and\"" in it })
        assertEquals(activity.getString(R.string.invite_button_available_to_invite), sheet.rows().first { it.first == "andrea" }.second)
        // This reads the adapter's items rather than the shown views, so it also covers contacts
        // that are not currently laid out.
        assertEquals(mapOf("andrea" to Invitation.CanInvite, "andi_p" to Invitation.CanInvite, "andika" to Invitation.CanInvite), sheet.listed())
        // The line under the search counts the stream's co-hosts, not the viewers found; a row's avatar is small, beside the name.
        assertEquals("No co-hosts on your stream yet", sheet.binding.subtitleText.text.toString())
        // The avatar must be narrower than a quarter of the row and must sit entirely to the left
        // of the name.
        sheet.row("andrea").let { assertTrue(it.lanriTorAvatar.width < it.root.width / 4 && it.lanriTorAvatar.right <= it.lanriTorName.left) }

        sheet.searchInput.binding.searchField.setText("sari")
        awaitUntil { sheet.rows().map { it.first } == listOf("sari.w") }
        // The one match is a viewer whose app cannot be a co-host, so the row shows the
        // unsupported notice instead of an invite action.
        assertEquals(activity.getString(R.string.co_host_old_version_viewer_message), sheet.rows().single().second)
        // The named clear control empties the search, and its word goes with it.
        val word = TestKit.shownText(sheet.searchInput, "Clear")
        sheet.searchInput.binding.clearIcon.performClick()
        // Clearing must both empty the field and collapse the Clear label to zero width.
        awaitUntil { sheet.searchInput.binding.searchField.text.isEmpty() && word.width == 0 }
    }

    @Test
    fun inviteShowsPendingAlertThenExpiredAlertWithReinviteAndDismiss() {
        val activity = startStreamingScreen(EVENT)
        goLive(activity)
        val viewer = backend.connectViewer(EVENT, 601, "andrea")
        val sheet = activity.openInviteSheet("andrea")
        awaitUntil { sheet.rows().isNotEmpty() }
        sheet.row("andrea").lanriTorAction.performClick()
        // The viewer has to receive an invite message before the pending alert is expected.
        viewer.awaitMessageText("invite")!!
        awaitAdvancing { "Waiting for andrea to join" in activity.alertTexts() }
        // The invited viewer's id is tracked while the invite is pending.
        assertEquals(listOf(601L), activity.viewModel.invitedUserIds.value)
        // Closing the sheet with Okay leaves the invite pending.
        TestKit.click(sheet.binding.buttonPanel.actionButton)
        // One second of idle time lets the sheet close and the alerts settle before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val texts = activity.alertTexts()
        // The failure message prints the texts seen, to show which alert was present or missing.
        assertTrue("$texts", "Waiting for andrea to join" in texts && activity.getString(R.string.user_invitation_expired, "andrea") !in texts)

        // The invitation runs out (30 s): the expired alert offers re-invite or dismiss.
        awaitAdvancing(60000) { activity.getString(R.string.user_invitation_expired, "andrea") in activity.alertTexts() }
        // After expiry, the viewer is no longer counted as invited.
        assertEquals(emptyList<Long>(), activity.viewModel.invitedUserIds.value)
        // Counts the invites sent so far, so the re-invite can be detected as exactly one more.
        val invites = backend.performerMessages(EVENT).count { "performer_invite_lanritor" in it }
        // The server answers once the expired alert has faded and its row is gone, so the new alert binds the recycled row.
        TestKit.whileServerWaits {
            TestKit.clickText(activity.activityStreamingBinding.inviteAlertsRv, activity.getString(R.string.reinvite))
            awaitAdvancing { activity.activityStreamingBinding.inviteAlertsRv.childCount == 0 }
        }
        // Exactly one new invite must be sent to the server by the re-invite.
        awaitUntil { backend.performerMessages(EVENT).count { "performer_invite_lanritor" in it } == invites + 1 }
        awaitAdvancing { "Waiting for andrea to join" in activity.alertTexts() }
    }

    @Test
    fun inviteOfViewerWhoLeftShowsTheServerErrorMessage() {
        val activity = startStreamingScreen(EVENT)
        goLive(activity)
        val viewer = backend.connectViewer(EVENT, 601, "andrea")
        val sheet = activity.openInviteSheet("andrea")
        awaitUntil { sheet.rows().isNotEmpty() }
        // Disconnecting the viewer, and waiting until the server's list of viewers is empty, makes
        // the later invite target someone who is no longer there.
        viewer.close()
        awaitUntil { backend.read { streams[EVENT]!!.viewers.isEmpty() } }
        sheet.row("andrea").lanriTorAction.performClick()
        // The server's error for a missing user has to appear as an alert.
        awaitAdvancing { activity.getString(R.string.invite_error_invited_user_not_found) in activity.alertTexts() }
        // A failed invite leaves no viewer tracked as invited.
        assertEquals(emptyList<Long>(), activity.viewModel.invitedUserIds.value)
    }
}
