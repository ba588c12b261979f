/*
 * Checks the event report screen reached from the event list's profile button through My Account:
 * its loading shimmer, one row of gift revenue per event, a row opening the post-event detail, and
 * a failed load showing the empty state until a pull to refresh reloads. openEventReport taps the
 * two buttons in turn and awaits each screen; rows reads the visible texts of each row
 * rvEventReport has laid out. The tall 411 by 1600 dp screen gives room for the five rows the
 * first test waits for.
 */
package com.valmelin.android.home.presentation.myaccount.eventreport.fragment

import android.view.View
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.AppTestRunner
import com.valmelin.android.home.presentation.HomeActivity
import com.valmelin.android.home.presentation.ReportScreens
import com.valmelin.android.home.presentation.HomeScreens.awaitScreen
import com.valmelin.android.home.presentation.HomeScreens.current
import com.valmelin.android.home.presentation.eventlist.fragment.EventListFragment
import com.valmelin.android.home.presentation.myaccount.MyAccountFragment
import com.valmelin.android.home.presentation.myaccount.posteventdetail.fragment.PostEventDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class EventReportFragmentTest {

    /** My Account's event report entry, from the event list's profile button. */
    private fun HomeActivity.openEventReport(): EventReportFragment {
        (current() as EventListFragment).binding.eventListProfileMenuBtn.performClick()
        // My Account's secondary button opens the event report.
        awaitScreen<MyAccountFragment>().binding.ctaSecondary.performClick()
        // The type parameter is inferred from the return type, EventReportFragment.
        return awaitScreen()
    }

    /**
     * Only rows that are laid out are read, so the row count depends on the screen height.
     */
    private fun EventReportFragment.rows() = binding.rvEventReport.let { rv ->
        (0 until rv.childCount).map { TestKit.visibleTexts(rv.getChildAt(it)) }
    }

    @Test
    fun eventReportListsGiftRevenuesAndARowOpensTheEventsDetail() {
        val home = ReportScreens.home()
        // Inside whileServerWaits the shimmer is visible and the adapter still empty; the rows are
        // awaited only after the block returns.
        val report = TestKit.whileServerWaits {
            home.openEventReport().also { report ->
                awaitUntil { report.binding.rvShimmer.visibility == View.VISIBLE }
                assertEquals(0, report.reportAdapter.itemCount)
            }
        }
        awaitUntil { report.rows().size >= 5 }
        // The shimmer is hidden once the rows are shown.
        assertEquals(View.GONE, report.binding.rvShimmer.visibility)
        // Newest first; 64 gifts, gross 270,000 (its report's gifts) at the 70% share.
        val date = SimpleDateFormat("dd MMM, yyyy", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(TestKit.backend.read { event("le-1901")!!.timeUnix } * 1000))
        // Row fields in order: title, date, net revenue and gift count; 270,000 at 70% gives
        // 189,000.
        assertEquals(listOf("Valentine Love Songs", date, "Rp 189,000", "64 gifts"), report.rows()[0])

        report.binding.rvEventReport.getChildAt(0).performClick()
        val detail = home.awaitScreen<PostEventDetailFragment>()
        // The detail screen opens for le-1901, the event of row 0.
        assertEquals("le-1901", detail.eventId)
    }

    @Test
    fun eventReportShowsTheEmptyStateAfterAFailedLoadAndSwipeReloads() {
        val home = ReportScreens.home()
        // Queued before the screen opens, so its first gift revenues load gets a 503.
        TestKit.backend.failNext("GET", "gift_revenues", 503)
        val report = home.openEventReport()
        awaitUntil { report.binding.eventReportEmptyState.visibility == View.VISIBLE }
        // The list is hidden while the empty state is shown.
        assertEquals(View.GONE, report.binding.rvEventReport.visibility)

        TestKit.pullToRefresh(report.binding.swipeRefreshContainer)
        awaitUntil { report.rows().isNotEmpty() }
        assertEquals(View.GONE, report.binding.eventReportEmptyState.visibility)
        // The refresh indicator must have stopped once the rows are back.
        assertTrue(!report.binding.swipeRefreshContainer.isRefreshing)
    }
}
