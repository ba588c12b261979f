package com.valmelin.android.home.presentation.eventlist.fragment

import android.content.Intent
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import androidx.core.view.isVisible
import app.common.PreferenceKeys
import app.common.formatCurrency
import app.eventlist.ui.PastEventListFragment
import com.valmelin.android.AppTestRunner
import com.valmelin.android.R
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.auth.ui.AuthenticationActivity
import com.valmelin.android.home.presentation.HomeActivity
import com.valmelin.android.home.presentation.HomeScreens
import com.valmelin.android.home.presentation.HomeScreens.awaitRows
import com.valmelin.android.home.presentation.HomeScreens.awaitScreen
import com.valmelin.android.home.presentation.HomeScreens.eventList
import com.valmelin.android.home.presentation.HomeScreens.navController
import com.valmelin.android.home.presentation.HomeScreens.past
import com.valmelin.android.home.presentation.createedit.CreateOrEditEventFragment
import com.valmelin.android.home.presentation.createedit.EventFormKit.answerDatePicker
import com.valmelin.android.home.presentation.createedit.EventFormKit.answerTimePicker
import com.valmelin.android.home.presentation.createedit.EventFormKit.awaitCard
import com.valmelin.android.home.presentation.createedit.EventFormKit.awaitShown
import com.valmelin.android.home.presentation.createedit.EventFormKit.fieldText
import com.valmelin.android.home.presentation.createedit.EventFormKit.inCardOf
import com.valmelin.android.home.presentation.createedit.EventFormKit.openHome
import com.valmelin.android.home.presentation.createedit.EventFormKit.showPastTab
import com.valmelin.android.TestKit.click
import com.valmelin.android.TestKit.clickText
import org.robolectric.annotation.Config
import com.valmelin.android.home.presentation.HomeScreens.pressDialogButton
import com.valmelin.android.home.presentation.HomeScreens.startHome
import com.valmelin.android.home.presentation.HomeScreens.texts
import com.valmelin.android.home.presentation.HomeScreens.upcoming
import com.valmelin.android.home.presentation.ReportScreens
import com.valmelin.android.home.presentation.ReportScreens.items
import com.valmelin.android.home.presentation.ReportScreens.list
import com.valmelin.android.home.presentation.ReportScreens.openGradingReports
import com.valmelin.android.home.presentation.ReportScreens.tab
import com.valmelin.android.home.presentation.myaccount.instantpayout.fragment.PayoutDashboardFragment
import app.dalvelio.reports.pager.observers.ReportPage
import dalvelio.reports.items.GradingReportItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.Event

@RunWith(AppTestRunner::class)
class EventListFragmentTest {

    /**
     * The events endpoint that both tabs load from; the failure tests queue their errors against
     * this path, so it must match the path the app requests.
     */
    private val eventsPath = "/valmelin/performer/api/v1/events"

    @Test
    fun upcomingAndPastTabsShowPagedEvents() {
        val home = startHome()
        // Upcoming: the four scheduled events, soonest first, several rows to a screen under the header's named controls.
        val upcoming = awaitRows(home.upcoming, 4)
        awaitUntil { "Acoustic Friday Night" in home.texts() }
        // childCount counts only the rows laid out on screen, so at least 2 checks that several
        // rows fit at once, not the four rows awaitRows already waited for.
        assertTrue("${upcoming.childCount} rows shown", upcoming.childCount >= 2)
        assertTrue(home.texts().containsAll(listOf("Reports", "Profile", "Create")))
        // Past: 22 ended events, 20 on the first page and 2 through the `next` token.
        tabs(home).getTabAt(1)!!.view.performClick()
        awaitUntil { home.eventList.childFragmentManager.fragments.any { it is PastEventListFragment } }
        // Waiting for 22 rows proves the second page arrived, since the first page holds only 20.
        awaitRows(home.past, 22)
        awaitUntil { "Valentine Love Songs" in home.texts() }
        // The tab order is fixed, index 0 Upcoming and index 1 Past; the other tests select tabs
        // by these indexes.
        assertEquals(listOf("Upcoming", "Past"), (0 until tabs(home).tabCount).map { tabs(home).getTabAt(it)!!.text.toString() })
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun rowsShowOnBothTabsAfterEditCloneAndCancelAndTwoFailedLoadsShowOneCard() {
        val home = openHome()
        // Edit: a refused update, then the retry.
        click(inCardOf(home, "Morning Coffee Chat", R.id.event_edit_button))
        var form = home.awaitScreen<CreateOrEditEventFragment>()
        // Waits until the first field shows the loaded event before the update button is pressed.
        awaitUntil { fieldText(form, 0).isNotEmpty() }
        // Queued before the click so that the update's PUT for le-2002 is the request that is
        // refused.
        TestKit.backend.failNext("PUT", "/events/le-2002")
        click(form.binding.updateEventBtn)
        awaitShown(home) { "Update failed" in home.texts() }
        // The retry button is found by its text in the whole window, not in the fragment's view.
        clickText(home.window.decorView, "Try again")
        awaitCard(home, "Morning Coffee Chat")
        // Clone from Past.
        showPastTab(home)
        click(inCardOf(home, "Valentine Love Songs", R.id.event_title))
        form = home.awaitScreen<CreateOrEditEventFragment>()
        // The clone takes a new date and time; both pickers are answered before cloneEventBtn is
        // pressed.
        answerDatePicker()
        answerTimePicker()
        click(form.binding.cloneEventBtn)
        awaitCard(home, "Valentine Love Songs")
        // Cancel from Upcoming.
        tabs(home).getTabAt(0)!!.select()
        click(inCardOf(home, "Morning Coffee Chat", R.id.event_edit_button))
        form = home.awaitScreen<CreateOrEditEventFragment>()
        awaitUntil { fieldText(form, 0).isNotEmpty() }
        click(form.binding.cancelEventBtn)
        awaitShown(home) { "Cancel this event?" in home.texts() }
        clickText(home.window.decorView, "OK")
        // After the cancel is confirmed, the test waits for another upcoming event's card to be
        // shown.
        awaitCard(home, "Cooking Rendang Together")
        // Both tabs show several rows, and no empty state over them.
        showPastTab(home)
        awaitUntil { HomeScreens.listOf(home.past).childCount >= 2 }
        // isShown is false if the empty state or any ancestor is hidden, so rows and empty state
        // are never shown together.
        assertFalse(home.past.requireView().findViewById<View>(R.id.event_list_empty_state).isShown)
        tabs(home).getTabAt(0)!!.select()
        awaitUntil { HomeScreens.listOf(home.upcoming).childCount >= 2 }

        // Both lists fail to reload: each shows its card, the second taking the first's place before it was laid out.
        TestKit.backend.failNext("GET", eventsPath, 503, times = 2)
        // One pull on the event list's main refresh layout reloads both tabs.
        TestKit.pullToRefresh(home.eventList.binding.eventListMainSwipeRefreshLayout)
        // Each failed page shows its empty state once its error is handled.
        awaitUntil { listOf(home.upcoming, home.past).all { it.requireView().findViewById<View>(R.id.event_list_empty_state).isVisible } }
        // Two failed loads, yet exactly one Server error text is on screen.
        assertEquals(1, home.texts().count { it == "Server error" })
        home.pressDialogButton()
        awaitUntil { "Server error" !in home.texts() }
    }

    @Test
    fun anotherPerformerSeesTheirOwnEventsAndGrading() {
        // Dimas, the data's second performer: his two upcoming events, not Rina's four.
        val home = ReportScreens.home("6281298765432")
        awaitRows(home.upcoming, 2)
        awaitUntil { "Street Food Tour Live" in home.texts() }
        assertFalse("Acoustic Friday Night" in home.texts())
        val graded = home.openGradingReports().tab(ReportPage.EVENTS)
        // Only GradingReportItem entries are counted; the list may hold items of other types.
        awaitUntil { graded.items().count { it is GradingReportItem } == 2 }
        assertTrue(TestKit.visibleTexts(graded.list).containsAll(listOf("Stand-up Open Mic", "Retro Game Marathon")))
        // His payouts: nothing left to withdraw, two payouts in his history.
        home.navController.navigate(R.id.payoutDashboardFragment)
        val payouts = home.awaitScreen<PayoutDashboardFragment>()
        // Waits for both the two history rows and a non-empty title before the balance is read.
        awaitUntil { payouts.historyAdapter.itemCount == 2 && payouts.binding.titleText.text.isNotEmpty() }
        // formatCurrency(0.0) builds the expected text with the app's own currency format.
        assertEquals(formatCurrency(0.0), payouts.binding.titleText.text.toString())
    }

    @Test
    fun pullToRefreshReloadsTheList() {
        val home = startHome()
        awaitRows(home.upcoming, 4)
        TestKit.backend.read {
            // timeUnix is in seconds: the millisecond clock is divided by 1000, and 7200 s puts
            // the start two hours from now.
            events += Event("le-9001", "Pop-up Q&A", "6281234567890").also { it.timeUnix = System.currentTimeMillis() / 1000 + 7200 }
        }
        TestKit.pullToRefresh(home.eventList.binding.eventListMainSwipeRefreshLayout)
        // The new event starts soonest, so it heads the list.
        awaitRows(home.upcoming, 5).scrollToPosition(0)
        awaitUntil { "Pop-up Q&A" in home.texts() }
        // The refresh indicator must have stopped once the reload is done.
        assertFalse(home.eventList.binding.eventListMainSwipeRefreshLayout.isRefreshing)
    }

    @Test
    fun emptyListShowsEmptyStateWithDashboardLink() {
        // The block runs before the activity starts and removes every scheduled event, so the
        // first upcoming load is empty.
        val home = startHome { TestKit.backend.read { events.removeAll { it.status == "scheduled" } } }
        val emptyState = home.upcoming.binding.emptyState
        awaitUntil { emptyState.isShown }
        assertTrue(home.texts().containsAll(listOf("No events", "You have no events yet. Create one, or manage them on your dashboard.")))
        // The link is the TextView in the empty state whose text starts with http.
        val link = TestKit.findView(emptyState) { it is TextView && it.text.toString().startsWith("http") } as TextView
        link.performClick()
        // Robolectric records the intent started by the link's click; it must be a VIEW intent
        // whose data is the link's own text.
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(link.text.toString(), opened.dataString)
        assertFalse(home.upcoming.binding.eventList.isShown)
    }

    @Test
    fun serverErrorShowsDialogAndPullToRefreshRecovers() {
        // Queued before the activity starts, so the very first events load gets a 500.
        val home = startHome { TestKit.backend.failNext("GET", eventsPath, 500) }
        awaitUntil { "Server error" in home.texts() }
        assertTrue(home.upcoming.binding.emptyState.isShown)
        home.pressDialogButton()
        awaitUntil { "Server error" !in home.texts() }
        // Closing the Server error dialog leaves home open, unlike the session-expired and
        // suspended cases below.
        assertFalse(home.isFinishing)
        TestKit.pullToRefresh(home.eventList.binding.eventListMainSwipeRefreshLayout)
        awaitRows(home.upcoming, 4)
        assertFalse(home.upcoming.binding.emptyState.isShown)
    }

    @Test
    fun expiredTokenOnEventListSignsOut() {
        val home = startHome()
        awaitRows(home.upcoming, 4)
        // Neither token is accepted any more: the refresh fails too.
        TestKit.backend.read { accessTokens.clear(); refreshTokens.clear() }
        TestKit.pullToRefresh(home.eventList.binding.eventListMainSwipeRefreshLayout)
        awaitUntil { "Session expired" in home.texts() }
        home.pressDialogButton()
        awaitUntil { home.isFinishing }
        val auth = shadowOf(home).nextStartedActivity
        assertEquals(AuthenticationActivity::class.java.name, auth.component?.className)
        // The sign-in screen is started with should_logout set to true.
        assertTrue(auth.getBooleanExtra("should_logout", false))
    }

    @Test
    fun kickedPerformerAnswerEndsTheApp() {
        // A 403 on the first load shows the Account suspended dialog.
        val home = startHome { TestKit.backend.failNext("GET", eventsPath, 403) }
        awaitUntil { "Account suspended" in home.texts() }
        assertFalse(home.isFinishing)
        home.pressDialogButton()
        awaitUntil { home.isFinishing }
        // Unlike the expired session, no sign-in screen is started: home only finishes.
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun toolbarCreateAndEventTapOpenTheirScreens() {
        val home = startHome()
        awaitRows(home.upcoming, 4)
        // The nav controller is read once and reused for every destination check.
        val nav = home.navController

        home.eventList.binding.eventListProfileMenuBtn.performClick()
        awaitUntil { nav.currentDestination?.id == R.id.myAccountFragment }
        // back waits for the event list again, so each button below is pressed from the list.
        back(home)

        home.eventList.binding.eventListDalveLioMenuBtn.performClick()
        awaitUntil { nav.currentDestination?.id == R.id.dalveLioReportsFragment }
        back(home)

        home.eventList.binding.createEventActionBtn.performClick()
        awaitUntil { nav.currentDestination?.id == R.id.createOrEditEventFragment }
        // keyCreateOrEdit carries the form's mode: CREATE from the toolbar, EDIT from a row's edit
        // button, which also passes keyEventIdToEdit.
        assertEquals("CREATE", nav.currentBackStackEntry?.arguments?.getString("keyCreateOrEdit"))
        back(home)

        // Position 0 is the soonest upcoming event, le-2001 as the next assertions expect.
        awaitRows(home.upcoming, 4).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        awaitUntil { nav.currentDestination?.id == R.id.eventDetailsFragment }
        assertEquals("le-2001", nav.currentBackStackEntry?.arguments?.getString("eventId"))
        back(home)

        awaitRows(home.upcoming, 4).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.event_edit_button).performClick()
        awaitUntil { nav.currentDestination?.id == R.id.createOrEditEventFragment }
        assertEquals("EDIT", nav.currentBackStackEntry?.arguments?.getString("keyCreateOrEdit"))
        assertEquals("le-2001", nav.currentBackStackEntry?.arguments?.getString("keyEventIdToEdit"))
    }

    @Test
    fun firstRunTooltipsShowOnceEach() {
        val home = startHome(tooltipsSeen = false)
        awaitUntil { "Edit your profile" in home.texts() }
        assertTrue("Close" in home.texts())
        // Only the first tooltip is shown at first; the second waits until the first is closed.
        assertFalse("Create your first event" in home.texts())
        // Closing the first tooltip stores its flag and shows the second.
        home.eventList.binding.updateProfileFtueTooltipBackground.performClick()
        awaitUntil { "Create your first event" in home.texts() }
        assertFalse("Edit your profile" in home.texts())
        home.eventList.binding.createEventFtueTooltip.root.findViewById<View>(R.id.tooltip_close_btn).performClick()
        awaitUntil { "Create your first event" !in home.texts() }
        // Both flags are stored asynchronously, so they are awaited rather than asserted.
        awaitUntil { flag(PreferenceKeys.hasShownEditProfileFtueKey) && flag(PreferenceKeys.hasShownCreateEditEventFtueKey) }

        // The next start shows neither.
        val again = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        awaitRows(again.upcoming, 4)
        assertFalse(again.texts().any { it == "Edit your profile" || it == "Create your first event" })
    }

    @Test
    fun noTooltipWithTalkBackOn() {
        val accessibility = TestKit.app.getSystemService(AccessibilityManager::class.java)
        // Enables both accessibility and touch exploration, the state a screen reader such as
        // TalkBack turns on.
        shadowOf(accessibility).setEnabled(true)
        shadowOf(accessibility).setTouchExplorationEnabled(true)
        val home = startHome(tooltipsSeen = false)
        awaitRows(home.upcoming, 4)
        assertFalse(home.texts().any { it == "Edit your profile" || it == "Create your first event" })
        // Neither flag is stored, so the tooltips are skipped rather than marked as seen.
        assertFalse(flag(PreferenceKeys.hasShownEditProfileFtueKey) || flag(PreferenceKeys.hasShownCreateEditEventFtueKey))
    }

    /**
     * The tab layout of the event list screen, fetched afresh on each call.
     */
    private fun tabs(home: HomeActivity) = home.eventList.binding.eventListTabs

    /**
     * Presses back and waits until the event list is the current destination again.
     */
    private fun back(home: HomeActivity) {
        home.onBackPressedDispatcher.onBackPressed()
        awaitUntil { home.navController.currentDestination?.id == R.id.eventListFragment }
    }

    /**
     * A missing key reads as false: only a stored true counts.
     */
    private fun flag(key: androidx.datastore.preferences.core.Preferences.Key<Boolean>) = TestKit.stored(key) == true
}
