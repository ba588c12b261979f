/*
 * Checks the payout dashboard and the payout ticket screen it leads to: the balance title, history
 * rows with their status colour, icon and label, the empty state, a history row opening its
 * tickets with totals and events, and paging of both lists. Screens are reached through
 * AccountSteps, with openMyAccount or openDashboard, which taps the first child of My Account's
 * ctaPrimary. Rows are read through AccountSteps.holder, which scrolls the RecyclerView until the
 * row at a position is laid out. Tests that need other data change the backend's payouts or
 * revenues before opening the dashboard.
 */
package com.valmelin.android.home.presentation.myaccount.instantpayout.fragment

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.common.formatCurrency
import com.valmelin.android.AppTestRunner
import com.valmelin.android.R
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.home.presentation.HomeScreens.awaitScreen
import com.valmelin.android.home.presentation.HomeScreens.navHost
import com.valmelin.android.TestKit.click
import com.valmelin.android.home.presentation.myaccount.AccountSteps.holder
import com.valmelin.android.home.presentation.myaccount.AccountSteps.openDashboard
import com.valmelin.android.home.presentation.myaccount.AccountSteps.openMyAccount
import com.valmelin.android.home.presentation.myaccount.pelritix.fragment.PelriTixFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import app.eventreport.adapter.EventReportAdapter
import payout.adapter.PayoutHistoryAdapter
import stubs.server.Payout
import stubs.server.Revenue

@RunWith(AppTestRunner::class)
class PayoutDashboardFragmentTest {

    @Test
    fun dashboardShowsBalanceAndPayoutHistory() {
        val (home, account) = openMyAccount()
        // Inside whileServerWaits the history has not arrived yet, so the shimmer list can be
        // seen.
        val dashboard = TestKit.whileServerWaits {
            click(account.binding.ctaPrimary.getChildAt(0))
            home.awaitScreen<PayoutDashboardFragment>().also { dashboard ->
                // While the first page is on its way, the shimmer list stands in for the history.
                awaitUntil { dashboard.binding.secondList.isVisible }
            }
        }

        // Three payouts in the backend data and a balance of 750,000 in the title.
        awaitUntil { dashboard.historyAdapter.itemCount == 3 && dashboard.binding.titleText.text.isNotEmpty() }
        assertEquals(formatCurrency(750000.0), dashboard.binding.titleText.text.toString())
        assertFalse(dashboard.binding.secondList.isVisible)
        assertFalse(dashboard.binding.emptyState.isVisible)
        // Newest first; each status has its colour, icon and label.
        val expected = listOf(
            Triple("#PO-0003", "Failed", R.color.payout_status_rejected to R.drawable.ic_payout_rejected),
            Triple("#PO-0002", "Paid", R.color.payout_status_approved to R.drawable.ic_payout_approved),
            Triple("#PO-0001", "Paid", R.color.payout_status_approved to R.drawable.ic_payout_approved),
        )
        // Each Triple holds the payout number, its status label, and a pair of colour and icon
        // resources.
        expected.forEachIndexed { i, (number, status, look) ->
            val row = holder<PayoutHistoryAdapter.PayoutViewHolder>(dashboard.binding.firstList, i).binding
            assertEquals(number, row.payoutName.text.toString())
            assertTrue(row.payoutDate.text.toString(), row.payoutDate.text.startsWith("$status: "))
            // cardBackgroundColor is a ColorStateList, so its default colour is compared with the
            // resolved colour int.
            assertEquals(ContextCompat.getColor(home, look.first), row.payoutBanner.cardBackgroundColor.defaultColor)
            // Robolectric's shadow records the resource id each drawable was created from.
            assertEquals(look.second, shadowOf(row.payoutIcon.drawable).createdFromResId)
        }
        // Row 2 is PO-0001, the oldest; 880,000 is also its net total on the ticket screen.
        assertEquals(formatCurrency(880000.0),
            holder<PayoutHistoryAdapter.PayoutViewHolder>(dashboard.binding.firstList, 2).binding.payoutRevenue.text.toString())
    }

    @Test
    fun dashboardWithoutPayoutsShowsTheEmptyState() {
        // Cleared before the dashboard opens, so its first load returns no payouts.
        TestKit.backend.read { payouts.clear() }
        val (_, dashboard) = openDashboard()
        awaitUntil { dashboard.binding.emptyState.isVisible }
        assertFalse(dashboard.binding.firstList.isVisible)
        assertFalse(dashboard.binding.secondList.isVisible)
    }

    @Test
    fun historyRowOpensItsPayoutTickets() {
        val (home, dashboard) = openDashboard()
        // Row 2 is PO-0001, whose number the ticket screen shows as its title.
        click(holder<PayoutHistoryAdapter.PayoutViewHolder>(dashboard.binding.firstList, 2).itemView)
        val tickets = home.awaitScreen<PelriTixFragment>()
        assertEquals("#PO-0001", tickets.binding.titleText.text.toString())
        // Waits for both the status text and the two event rows before the totals are read.
        awaitUntil { tickets.binding.statusItemNumber.text.isNotEmpty() && tickets.detailAdapter.itemCount == 2 }
        with(tickets.binding) {
            assertEquals("120", totalVgItemNumber.text.toString())
            // Gross 900,000 less net 880,000 leaves 20,000 between the two totals.
            assertEquals(formatCurrency(900000.0), totalGrossItemNumber.text.toString())
            assertEquals(formatCurrency(880000.0), totalNetItemNumber.text.toString())
            assertEquals("completed", statusItemNumber.text.toString())
            // The completed status uses the same approved colour as the Paid history rows.
            assertEquals(ContextCompat.getColor(home, R.color.payout_status_approved), statusItemNumber.currentTextColor)
        }
        // The gift revenues of that payout: its two events, newest first.
        fun row(i: Int) = holder<EventReportAdapter.EventViewHolder>(tickets.binding.firstList, i)
        // Rows 0 and 1 are read through holder, so each is scrolled into view first.
        assertEquals(listOf("Weekly Jam #2", "Weekly Jam #3"), (0..1).map { row(it).binding.eventName.text.toString() })

        // The row opens the report detail of its event (the detail screen itself is the reports' job).
        row(0).itemView.performClick()
        val nav = home.navHost.navController
        assertEquals(R.id.eventDetailFragment, nav.currentDestination?.id)
        // The event is passed under the event_id argument.
        assertEquals("le-s02", nav.currentBackStackEntry?.arguments?.getString("event_id"))
    }

    @Test
    fun historyAndTicketsLoadTheirNextPages() {
        // Payouts: 3 existing plus 22 added make 25, a page of 20 and one of 5. Revenues of
        // PO-0001: 2 existing plus 25 added make 27, a page of 20 and one of 7.
        TestKit.backend.read {
            // 25 payouts (pages of 20 by offset) and 27 gift revenues in PO-0001 (pages of 20 by number).
            for (n in 4..25) payouts += Payout("PO-%04d".format(n), "6281234567890", "requested", grossAmount = 1000, finalAmount = 1000,
                createdAt = "2025-01-01T00:00:%02d.000Z".format(n))
            // Each added revenue belongs to PO-0001, the payout whose tickets are opened below.
            for (n in 1..25) revenues += Revenue("le-x%02d".format(n), "6281234567890", 1, 1000, "PO-0001")
        }
        val (home, dashboard) = openDashboard()
        // Scrolling to position 19, the last row of the first page, brings the end of the list on
        // screen so the next page is requested.
        holder<PayoutHistoryAdapter.PayoutViewHolder>(dashboard.binding.firstList, 19)
        awaitUntil { dashboard.historyAdapter.itemCount == 25 }
        // The added payouts are older than the three existing ones, so positions 0 to 2 stay
        // PO-0003 to PO-0001 and PO-0004 ends the list at position 24.
        assertEquals("#PO-0004", holder<PayoutHistoryAdapter.PayoutViewHolder>(dashboard.binding.firstList, 24).binding.payoutName.text.toString())

        click(holder<PayoutHistoryAdapter.PayoutViewHolder>(dashboard.binding.firstList, 2).itemView)
        val tickets = home.awaitScreen<PelriTixFragment>()
        // Scrolling to row 19 of the tickets list, the end of its first page, before waiting for
        // all 27 rows.
        holder<EventReportAdapter.EventViewHolder>(tickets.binding.firstList, 19)
        awaitUntil { tickets.detailAdapter.itemCount == 27 }
    }
}
