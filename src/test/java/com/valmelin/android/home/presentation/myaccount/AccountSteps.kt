package com.valmelin.android.home.presentation.myaccount

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.Request
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.valmelin.android.R
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.home.presentation.HomeActivity
import org.junit.Assert.assertTrue
import androidx.recyclerview.widget.RecyclerView
import com.valmelin.android.home.presentation.myaccount.instantpayout.fragment.PayoutDashboardFragment
import org.robolectric.Robolectric
import stubs.server.StandInBackend
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Steps through the home screens to My Account and its screens, driven through their views. */
object AccountSteps {

    /** Signs [phone] in, starts home and waits for the event list. */
    fun openHome(phone: String = "6281234567890"): HomeActivity {
        // What nothing catches on the main thread (a crash on a device) fails this test (only this one).
        val backend = TestKit.backend
        val previous = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { t, e ->
            if (StandInBackend.current === backend) throw e else previous.uncaughtException(t, e)
        }
        TestKit.signIn(phone)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        awaitUntil { home.viewModel.performerProfileFlow.value != null }
        return home
    }

    /** Home, then the profile button of the event list. */
    fun openMyAccount(phone: String = "6281234567890"): Pair<HomeActivity, MyAccountFragment> {
        val home = openHome(phone)
        click(home.findViewById(R.id.event_list_profile_menu_btn))
        val account = awaitScreen<MyAccountFragment>(home)
        awaitUntil { account.binding.nameVal.text.isNotEmpty() }
        return home to account
    }

    /** My Account, then its payout item: the payout dashboard. */
    fun openDashboard(): Pair<HomeActivity, PayoutDashboardFragment> {
        val (home, account) = openMyAccount()
        click(account.binding.ctaPrimary.getChildAt(0))
        return home to awaitScreen<PayoutDashboardFragment>(home)
    }

    /**
     * Holds every answer of the stand-in until the returned latch is counted down, so a screen can be seen
     * while its requests are still on the way.
     */
    fun holdBackend(): CountDownLatch {
        val held = CountDownLatch(1)
        val release = CountDownLatch(1)
        Thread { TestKit.backend.read { held.countDown(); release.await(10, TimeUnit.SECONDS) } }.start()
        held.await()
        return release
    }

    /** The view holder at [position] of [list], once the list has laid it out. */
    inline fun <reified T : RecyclerView.ViewHolder> holder(list: RecyclerView, position: Int): T {
        // Scrolled to until the row is laid out (a scroll before the rows have arrived does nothing).
        awaitUntil {
            list.findViewHolderForAdapterPosition(position)?.itemView?.isShown == true ||
                run { if ((list.adapter?.itemCount ?: 0) > position) list.scrollToPosition(position); false }
        }
        return list.findViewHolderForAdapterPosition(position) as T
    }

    fun texts(home: HomeActivity) = TestKit.visibleTexts(home.window.decorView)

    fun navHost(home: HomeActivity) =
        home.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment

    inline fun <reified T : Fragment> awaitScreen(home: HomeActivity): T {
        awaitUntil { navHost(home).childFragmentManager.primaryNavigationFragment is T }
        return (navHost(home).childFragmentManager.primaryNavigationFragment as T).also { screen ->
            awaitUntil { screen.view?.let { it.isShown && it.width > 0 } == true }
        }
    }

    fun click(view: View) {
        assertTrue("${view.javaClass.simpleName} is not clickable", view.isShown && view.isEnabled)
        view.performClick()
        awaitUntil { true }
    }

    /** The visible view under [root] showing exactly [text]. */
    fun viewWithText(root: View, text: String): View {
        fun find(v: View): View? = when {
            !v.isShown -> null
            v is android.widget.TextView && v.text?.toString() == text -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return checkNotNull(find(root)) { "no visible \"$text\" in ${TestKit.visibleTexts(root)}" }
    }

    /** Clicks the view that handles clicks on the visible text [text] (the text or the nearest listening parent). */
    fun clickText(root: View, text: String) {
        var v: View = viewWithText(root, text)
        while (!v.hasOnClickListeners()) v = v.parent as? View ?: error("nothing handles clicks on \"$text\"")
        click(v)
    }

    /** The image URL the view shows: its image request is complete and was for that URL (null otherwise). */
    fun loadedImage(view: ImageView): Any? {
        val request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as Request?
        if (request?.isComplete != true || view.drawable == null) return null
        return request.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(request)
    }
}
