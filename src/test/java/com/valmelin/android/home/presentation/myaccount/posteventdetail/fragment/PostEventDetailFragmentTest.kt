/*
 * Checks the post-event detail screen, reached from the event report, against the report data of
 * one event. The screen qualifier makes the window 4000dp tall, so every section of the content
 * list lays out at once and its visible texts can be read in one pass. The helper navigates to the
 * report, then to the detail with an event_id bundle. It waits for the shimmer to hide and for the
 * last section's "Shouts" title to appear, so each test reads a fully loaded list.
 */
package com.valmelin.android.home.presentation.myaccount.posteventdetail.fragment

import android.view.View
import androidx.core.os.bundleOf
import android.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.postevent.detail.EventBannerItem
import com.valmelin.android.AppTestRunner
import com.valmelin.android.R
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.home.presentation.HomeActivity
import com.valmelin.android.home.presentation.ReportScreens
import com.valmelin.android.home.presentation.HomeScreens.awaitScreen
import com.valmelin.android.home.presentation.ReportScreens.layOut
import com.valmelin.android.home.presentation.HomeScreens.navController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h4000dp")
class PostEventDetailFragmentTest {

    /** The event report's row opens this destination with the event's id. */
    private fun HomeActivity.openPostEventDetail(eventId: String): PostEventDetailFragment {
        navController.navigate(R.id.eventReportFragment)
        // The detail is reached through the report's own action, so the report stays below it on
        // the back stack.
        navController.navigate(R.id.action_eventReportFragment_to_eventDetailFragment, bundleOf("event_id" to eventId))
        val detail = awaitScreen<PostEventDetailFragment>()
        awaitUntil { detail.binding.shimmerLayout.visibility == View.GONE }
        // layOut forces the RecyclerView to lay out before its texts are read. "Shouts" belongs to
        // the last section, so seeing it means the list is complete.
        awaitUntil { TestKit.visibleTexts(detail.binding.rvGroupieContent.layOut()).contains("Shouts") }
        return detail
    }

    @Test
    fun postEventDetailShowsTheEventStatsAndItsReportSections() {
        val detail = ReportScreens.home().openPostEventDetail("le-1901")
        assertTrue(detail.groupAdapter.getItem(0) is EventBannerItem)
        // texts[0] holds the title. drop(2) skips the title and the entry after it, which the test
        // does not assert.
        val texts = TestKit.visibleTexts(detail.binding.rvGroupieContent)
        assertEquals("Valentine Love Songs", texts[0])
        assertEquals(listOf(
            "Love songs for two hours.",
            "230", "Peak viewers", "5400", "Likes", "845", "Chats", "64", "Gifts", "18", "Shouts", "42", "Clicks",
            "Virtual gifts", "50", "Rose", "12", "Guitar", "2", "Crown", "Gross value Rp 270,000",
            "E-commerce", "Tour T-Shirt", "30 clicks", "Signed Album", "12 clicks",
            "Quiz and polling", "40 participants in total", "Guess the song: 40 participants",
            "Gift leaderboard", "andi_p · 45.5%", "andika · 30%", "maya_k · 14.5%", "4. tono · 10%",
            "Shouts", "18 shouts, 3 rejected, 12 read"), texts.drop(2))

        // Stars mark the first three of the leaderboard only.
        val rv = detail.binding.rvGroupieContent
        // Finds the row whose texts include "Gift leaderboard", then lays out that row's nested
        // RecyclerView.
        val board = (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { "Gift leaderboard" in TestKit.visibleTexts(it) }
            .findViewById<RecyclerView>(R.id.recycler_view).layOut()
        // Stars are visible on the first three rows only. The fourth row is the one whose text
        // carries the "4." rank.
        assertEquals(listOf(true, true, true, false),
            (0 until board.childCount).map { board.getChildAt(it).findViewById<View>(android.R.id.icon).visibility == View.VISIBLE })
    }

    @Test
    fun postEventDetailNamesTheGiftsInTheStoredAppLanguage() {
        val home = ReportScreens.home()
        // commit writes synchronously, so the language is already stored when the screen opens.
        // The gift names then appear in that language instead of the English ones from the first
        // test.
        PreferenceManager.getDefaultSharedPreferences(home).edit().putString("Locale.Helper.Selected.Language", "id").commit()
        val texts = TestKit.visibleTexts(home.openPostEventDetail("le-1901").binding.rvGroupieContent)
        assertTrue(texts.containsAll(listOf("Mawar", "Gitar", "Mahkota")))
    }
}
