/*
 * Robolectric tests of the grading reports screen, whose tab layout holds All, Monthly and Events
 * pages, each a list reached through ReportScreens.tab. They cover the placeholder rows shown
 * while the first page loads, the rows each tab ends with, and label layout at a phone width. They
 * also cover the empty item when the server has no events and the error card a failed request
 * shows. Failures are armed with TestKit.backend.failNext before the request is made. Closing the
 * card, by its button or by Back, is checked to leave the current screen.
 */
package com.valmelin.android.home.presentation.dalvelio.reports

import android.view.View
import app.dalvelio.reports.pager.observers.ReportPage
import com.valmelin.android.AppTestRunner
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.home.presentation.ReportScreens
import com.valmelin.android.home.presentation.HomeScreens.awaitScreen
import com.valmelin.android.home.presentation.HomeScreens.current
import com.valmelin.android.home.presentation.ReportScreens.items
import com.valmelin.android.home.presentation.ReportScreens.list
import com.valmelin.android.home.presentation.ReportScreens.openGradingReports
import com.valmelin.android.home.presentation.ReportScreens.tab
import com.valmelin.android.home.presentation.dalvelio.details.DalveLioDetailsFragment
import com.valmelin.android.home.presentation.dalvelio.info.DalveLioInfoFragment
import com.valmelin.android.home.presentation.eventlist.fragment.EventListFragment
import dalvelio.reports.items.DalveLioMonthlyItem
import dalvelio.reports.items.DalveLioMonthlyShimmerItem
import dalvelio.reports.items.EmptyReportItem
import dalvelio.reports.items.GradingReportItem
import dalvelio.reports.items.ShimmerItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class DalveLioReportsFragmentTest {

    @Test
    fun gradingReportsShowThreeTabsEachAPagedListFromTheServer() {
        val home = ReportScreens.home()
        // The assertions inside this block see the list before its first page is shown. The pair
        // is returned so the later waits run after replies arrive.
        val (reports, all) = TestKit.whileServerWaits {
            val reports = home.openGradingReports()
            assertEquals(listOf("All", "Monthly", "Events"),
                (0 until reports.binding.reportTab.tabCount).map { reports.binding.reportTab.getTabAt(it)!!.text.toString() })
            val all = reports.tab(ReportPage.ALL)
            // Shimmer rows fill the list while the first page loads.
            assertEquals(listOf(DalveLioMonthlyShimmerItem::class, ShimmerItem::class, ShimmerItem::class),
                all.items().map { it::class })
            reports to all
        }
        // The first row turning into a DalveLioMonthlyItem marks the end of loading on All. The
        // next wait needs both a month and an event title, since All lists both kinds.
        awaitUntil { all.items().firstOrNull() is DalveLioMonthlyItem }
        awaitUntil { "June 2025" in TestKit.visibleTexts(all.list) && "Valentine Love Songs" in TestKit.visibleTexts(all.list) }

        val monthly = reports.tab(ReportPage.MONTHLY)
        // Counting by type keeps placeholder or other rows from counting toward the three months.
        awaitUntil { monthly.items().count { it is DalveLioMonthlyItem } == 3 }
        assertTrue(TestKit.visibleTexts(monthly.list).containsAll(listOf("June 2025", "May 2025", "April 2025")))

        val events = reports.tab(ReportPage.EVENTS)
        // The Events tab is expected to end with five GradingReportItem rows once paging settles.
        awaitUntil { events.items().count { it is GradingReportItem } == 5 }
        assertTrue(TestKit.visibleTexts(events.list).containsAll(listOf("Valentine Love Songs", "Weekly Jam #3")))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun gradingLabelsStayWholeAtAPhonesWidth() {
        val all = ReportScreens.home().openGradingReports().tab(ReportPage.ALL)
        awaitUntil { "New viewers" in TestKit.visibleTexts(all.list) && "Ongoing" in TestKit.visibleTexts(all.list) }
        assertTrue(listOf("True fans", "New viewers", "Total viewers").all { TestKit.shownText(all.list, it).lineCount == 1 })
        val ongoing = TestKit.shownText(all.list, "Ongoing")
        // "Ongoing" must fit on one line and end inside its parent's width, so the label is not
        // clipped.
        assertTrue(ongoing.lineCount == 1 && ongoing.right <= (ongoing.parent as View).width)
    }

    @Test
    fun gradingReportTabShowsTheEmptyItemWhenTheServerHasNoRows() {
        // Clearing the seeded events for the signed-in account before Home opens makes the Events
        // request return no rows; getValue throws if that account is missing from the seed.
        TestKit.backend.read { seed.grading.getValue("6281234567890").events.clear() }
        val events = ReportScreens.home().openGradingReports().tab(ReportPage.EVENTS)
        awaitUntil { events.items().any { it is EmptyReportItem } }
        // No event or placeholder rows remain beside the empty item, so loading has finished with
        // nothing to list.
        assertTrue(events.items().none { it is GradingReportItem || it is ShimmerItem })
    }

    @Test
    fun gradingReportTabShowsAnErrorCardWhenItsLoadFailsAndOkayLeavesTheEmptyScreen() {
        val home = ReportScreens.home()
        val reports = home.openGradingReports()
        // Armed before the Events tab is selected, so a 500 answers the next GET to grades/event.
        TestKit.backend.failNext("GET", "grades/event", 500)
        val events = reports.tab(ReportPage.EVENTS)
        awaitUntil { events.dialog.isShown() }
        assertEquals(listOf("Close", "Something went wrong", "Something went wrong on our side. Please try again.", "Okay"),
            TestKit.visibleTexts(events.dialog.cardLayout))
        // Nothing loaded: closing the card goes back, from where the reports open (and load) again.
        events.dialog.cardLayout.findViewById<View>(com.valmelin.android.R.id.action_btn).performClick()
        // action_btn is the card's Okay button. With nothing loaded, it leaves the reports for the
        // event list rather than only hiding the card.
        awaitUntil { home.current() is EventListFragment }
        assertFalse(events.dialog.isShown())
        // Reopening the reports loads the Events tab again, now with no failure armed, so its
        // first row becomes a report.
        home.openGradingReports().tab(ReportPage.EVENTS).let { again ->
            awaitUntil { again.items().firstOrNull() is GradingReportItem }
        }
    }

    @Test
    fun backFromEachGradingScreenClosesAShowingErrorCardFirstThenGoesBack() {
        // The same check runs on three screens in turn: the Events tab, the monthly detail and the
        // info screen. Each has a 500 armed for its own request, so its error card is up when Back
        // is pressed.
        val home = ReportScreens.home()
        val reports = home.openGradingReports()
        TestKit.backend.failNext("GET", "grades/event", 500)
        val events = reports.tab(ReportPage.EVENTS)
        awaitUntil { events.dialog.isShown() }
        home.onBackPressedDispatcher.onBackPressed()
        // A single Back both hides the card and leaves the reports for the event list.
        awaitUntil { home.current() is EventListFragment && !events.dialog.isShown() }

        val monthly = home.openGradingReports().tab(ReportPage.MONTHLY)
        awaitUntil { monthly.list.childCount >= 2 && monthly.items()[1] is DalveLioMonthlyItem }
        // Armed only after the monthly rows are in, so the failure hits the row-1 month's detail
        // request and not the list load.
        TestKit.backend.failNext("GET", "grades/monthly/2025-05", 500)
        monthly.list.getChildAt(1).performClick()
        val detail = home.awaitScreen<DalveLioDetailsFragment>()
        awaitUntil { detail.dialog.isShown() }
        home.onBackPressedDispatcher.onBackPressed()
        // Back from the failed detail returns to the reports, not to the event list.
        awaitUntil { home.current() is DalveLioReportsFragment && !detail.dialog.isShown() }

        // The info screen's load is the dashboard request, so that is the one made to fail.
        TestKit.backend.failNext("GET", "grades/dashboard", 500)
        (home.current() as DalveLioReportsFragment).binding.toolbarInfoBtn.performClick()
        val info = home.awaitScreen<DalveLioInfoFragment>()
        awaitUntil { info.dialog.isShown() }
        home.onBackPressedDispatcher.onBackPressed()
        awaitUntil { home.current() is DalveLioReportsFragment && !info.dialog.isShown() }
    }
}
