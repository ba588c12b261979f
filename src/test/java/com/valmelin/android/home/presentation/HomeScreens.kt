package com.valmelin.android.home.presentation

import android.os.Looper
import android.view.View
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.common.PreferenceKeys
import app.eventlist.ui.PastEventListFragment
import app.eventlist.ui.UpcomingEventListFragment
import com.valmelin.android.R
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.home.presentation.eventlist.fragment.EventListFragment
import com.valmelin.android.ui.SplashActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric

/** Helpers of the home tests: Home reached from the launcher, its screens and lists. */
internal object HomeScreens {
    /**
     * Signs in, runs [beforeStart] and starts the app from the launcher; with [tooltipsSeen] both first-run tooltips
     * count as shown.
     */
    fun startHome(tooltipsSeen: Boolean = true, beforeStart: () -> Unit = {}): HomeActivity {
        TestKit.signIn()
        beforeStart()
        if (tooltipsSeen) runBlocking {
            TestKit.preferences.storeValue(PreferenceKeys.hasShownEditProfileFtueKey, true)
            TestKit.preferences.storeValue(PreferenceKeys.hasShownCreateEditEventFtueKey, true)
        }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        awaitUntil { splash.isFinishing }
        return TestKit.follow(splash, HomeActivity::class.java)
    }

    val HomeActivity.navHost: NavHostFragment
        get() = supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment

    val HomeActivity.navController: NavController get() = navHost.navController

    /** The home destination on screen. */
    fun HomeActivity.current(): Fragment? = navHost.childFragmentManager.primaryNavigationFragment

    /** Waits until [T] is the destination on screen and its view is shown and laid out, and returns it. */
    inline fun <reified T : Fragment> HomeActivity.awaitScreen(): T {
        awaitUntil { (current() as? T)?.view?.let { it.isShown && it.width > 0 } == true }
        return current() as T
    }

    val HomeActivity.eventList: EventListFragment
        get() = navHost.childFragmentManager.fragments.filterIsInstance<EventListFragment>().single()

    val HomeActivity.upcoming: UpcomingEventListFragment
        get() = eventList.childFragmentManager.fragments.filterIsInstance<UpcomingEventListFragment>().single()

    val HomeActivity.past: PastEventListFragment
        get() = eventList.childFragmentManager.fragments.filterIsInstance<PastEventListFragment>().single()

    /** The visible texts, after the pending frames (layout of lists) ran. */
    fun HomeActivity.texts(): List<String> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        return TestKit.visibleTexts(window.decorView)
    }

    /** The event list of a list page (upcoming or past). */
    fun listOf(page: androidx.fragment.app.Fragment): RecyclerView = page.requireView().findViewById(R.id.event_list_rv)

    /** Waits until the list has [count] rows, then returns it. */
    fun awaitRows(page: androidx.fragment.app.Fragment, count: Int): RecyclerView {
        awaitUntil { page.view != null && listOf(page).adapter?.itemCount == count && listOf(page).isShown }
        return listOf(page)
    }

    /** Presses the CTA of the dialog card shown in Home. */
    fun HomeActivity.pressDialogButton() {
        binding.dialogContainerLayout.findViewById<View>(R.id.error_dialog_button).performClick()
    }
}
