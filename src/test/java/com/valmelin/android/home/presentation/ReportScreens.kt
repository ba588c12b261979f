package com.valmelin.android.home.presentation

import androidx.fragment.app.Fragment
import app.dalvelio.reports.pager.observers.ReportFragment
import app.dalvelio.reports.pager.observers.ReportPage
import com.valmelin.android.home.presentation.dalvelio.reports.DalveLioReportsFragment
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.valmelin.android.R
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.home.presentation.eventlist.fragment.EventListFragment
import org.robolectric.Robolectric
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

/** Home as the app starts it for a signed-in performer, and what the report tests read from its screens. */
object ReportScreens {
    /** Signs Rina in and starts HomeActivity; returns once the event list shows. */
    fun home(phone: String = "6281234567890"): HomeActivity {
        TestKit.signIn(phone)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        awaitUntil { home.current() is EventListFragment }
        return home
    }

    val HomeActivity.navHost: NavHostFragment
        get() = supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment

    val HomeActivity.nav: NavController get() = navHost.navController

    /** The home destination on screen. */
    fun HomeActivity.current(): Fragment? = navHost.childFragmentManager.primaryNavigationFragment

    /** Waits until [T] is the destination on screen and its view exists. */
    inline fun <reified T : Fragment> HomeActivity.awaitScreen(): T {
        awaitUntil { (current() as? T)?.view != null }
        return current() as T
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

    /** Runs [block] while the stand-in holds every request, so a first load is seen in progress; then lets them through. */
    fun <T> whileServerWaits(block: () -> T): T {
        val held = CountDownLatch(1)
        val release = CountDownLatch(1)
        thread { TestKit.backend.read { held.countDown(); release.await() } }
        held.await()
        try {
            return block()
        } finally {
            release.countDown()
        }
    }
}
