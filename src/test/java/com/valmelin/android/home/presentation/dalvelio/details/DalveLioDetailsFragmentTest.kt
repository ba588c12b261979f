/*
 * Robolectric tests for the monthly grading detail screen, each starting from a fresh
 * ReportScreens.home(). openMonth opens the grading reports and switches to the monthly tab. It
 * waits for a monthly row to be bound, taps it, and waits for DalveLioDetailsFragment and its list
 * to show the month's last event. The tests then compare the list's visible texts in screen order,
 * and check that a tips card starts a view intent.
 */
package com.valmelin.android.home.presentation.dalvelio.details

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.dalvelio.reports.pager.observers.ReportPage
import com.valmelin.android.AppTestRunner
import com.valmelin.android.R
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.home.presentation.HomeActivity
import com.valmelin.android.home.presentation.ReportScreens
import com.valmelin.android.home.presentation.HomeScreens.awaitScreen
import com.valmelin.android.home.presentation.ReportScreens.items
import com.valmelin.android.home.presentation.ReportScreens.list
import com.valmelin.android.home.presentation.ReportScreens.openGradingReports
import com.valmelin.android.home.presentation.ReportScreens.tab
import dalvelio.reports.items.DalveLioMonthlyItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class DalveLioDetailsFragmentTest {

    /** Taps the monthly tab's row [row] (newest month first) and waits for the month's events to show. */
    private fun HomeActivity.openMonth(row: Int, lastEvent: String): Pair<DalveLioDetailsFragment, RecyclerView> {
        val monthly = openGradingReports().tab(ReportPage.MONTHLY)
        // Both conditions are needed. childCount > row keeps getChildAt(row) below from returning
        // null, and the type check waits until the row is a real month rather than a loading
        // placeholder. For row 1, at least two children must be laid out.
        awaitUntil { monthly.list.childCount > row && monthly.items()[row] is DalveLioMonthlyItem }
        // Rows are newest month first, so row 0 is the current month and row 1 the one before it.
        monthly.list.getChildAt(row).performClick()
        val detail = awaitScreen<DalveLioDetailsFragment>()
        val rv = detail.requireView().findViewById<RecyclerView>(R.id.rv)
        // Waiting for the last event's title, not just the screen, means the whole event list has
        // loaded before callers read its texts. A title that is not in the month never satisfies
        // this wait.
        awaitUntil { lastEvent in TestKit.visibleTexts(rv) }
        return detail to rv
    }

    @Test
    fun aMonthlyItemOpensItsGradingDetail() {
        val home = ReportScreens.home()
        // May 2025: completed and eligible for the bonus, with two tips.
        val (detail, rv) = home.openMonth(1, "Weekly Jam #2")
        // The period id of the tapped row is its year-month key, which ties row 1 to May.
        assertEquals("2025-05", detail.periodIdLazy.periodId)
        // Every visible text in order: the header with grade and bonus, the three stat pairs, the
        // two tips, then each event with its time and stats, the later date first.
        assertEquals(listOf("May 2025", "Gold", "Bonus", "Rp 250,000", "Paid with your next payout", "Average true fans", "38 (62%)",
            "Total viewers", "3242", "Events", "4", "Stream at the same time every week", "Greet new viewers by name", "Events",
            "Weekly Jam #1", "13:00 - 30 May, 2025", "True fans", "50", "New viewers", "210", "Total viewers", "900",
            "Weekly Jam #2", "13:00 - 23 May, 2025", "True fans", "40", "New viewers", "150", "Total viewers", "780"),
            TestKit.visibleTexts(rv))

        // A tips card opens its link.
        (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { "Greet new viewers by name" in TestKit.visibleTexts(it) }.performClick()
        // nextStartedActivity pops the intent the tips click started; it must be a view intent
        // carrying that tip's link.
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://help.example/tips/greet", opened.dataString)
    }

    @Test
    fun aMonthStillGoingShowsNoBonus() {
        // June 2025: on going and not eligible.
        val (_, rv) = ReportScreens.home().openMonth(0, "Q&A With Fans")
        val texts = TestKit.visibleTexts(rv)
        assertEquals(listOf("June 2025", "Silver"), texts.take(2))
        // The bonus value is read as the text right after the "Bonus" label, so this relies on the
        // label and its value being adjacent in visibleTexts order.
        assertEquals("-", texts[texts.indexOf("Bonus") + 1])
    }
}
