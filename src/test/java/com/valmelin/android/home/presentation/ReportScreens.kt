package com.valmelin.android.home.presentation

import app.dalvelio.reports.pager.observers.ReportFragment
import app.dalvelio.reports.pager.observers.ReportPage
import com.valmelin.android.home.presentation.dalvelio.reports.DalveLioReportsFragment
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import androidx.recyclerview.widget.RecyclerView
import com.valmelin.android.R
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.home.presentation.HomeScreens.awaitScreen
import com.valmelin.android.home.presentation.HomeScreens.current
import com.valmelin.android.home.presentation.eventlist.fragment.EventListFragment
import org.robolectric.Robolectric

/** Home as the app starts it for a signed-in performer, and what the report tests read from its screens. */
object ReportScreens {
    /** Signs Rina in and starts HomeActivity; returns once the event list shows. */
    fun home(phone: String = "6281234567890"): HomeActivity {
        TestKit.signIn(phone)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        awaitUntil { home.current() is EventListFragment }
        return home
    }

    /** Lays the list out at a phone's size so its rows bind. */
    fun RecyclerView.layOut(): RecyclerView = apply {
        measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    /** Grading reports, from the event list's toolbar. */
    fun HomeActivity.openGradingReports(): DalveLioReportsFragment {
        (current() as EventListFragment).binding.eventListDalveLioMenuBtn.performClick()
        return awaitScreen()
    }

    /** Shows the tab of [page] and returns its page once its view exists. */
    fun DalveLioReportsFragment.tab(page: ReportPage): ReportFragment {
        binding.reportVp.currentItem = page.ordinal
        awaitUntil { childFragmentManager.fragments.any { it is ReportFragment && it.type == page && it.view != null } }
        return childFragmentManager.fragments.first { it is ReportFragment && it.type == page } as ReportFragment
    }

    val ReportFragment.list: RecyclerView get() = requireView().findViewById(R.id.recycler_view)

    fun ReportFragment.items(): List<Item<*>> = (list.adapter as GroupieAdapter).let { a -> (0 until a.itemCount).map { a.getItem(it) } }
}
