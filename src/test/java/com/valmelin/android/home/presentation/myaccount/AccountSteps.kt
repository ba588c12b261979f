package com.valmelin.android.home.presentation.myaccount

import android.widget.ImageView
import com.bumptech.glide.request.Request
import com.valmelin.android.R
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.TestKit.click
import com.valmelin.android.home.presentation.HomeActivity
import com.valmelin.android.home.presentation.HomeScreens.awaitScreen
import androidx.recyclerview.widget.RecyclerView
import com.valmelin.android.home.presentation.myaccount.instantpayout.fragment.PayoutDashboardFragment
import org.robolectric.Robolectric
import stubs.server.StandInBackend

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
        val account = home.awaitScreen<MyAccountFragment>()
        awaitUntil { account.binding.nameVal.text.isNotEmpty() }
        return home to account
    }

    /** My Account, then its payout item: the payout dashboard. */
    fun openDashboard(): Pair<HomeActivity, PayoutDashboardFragment> {
        val (home, account) = openMyAccount()
        click(account.binding.ctaPrimary.getChildAt(0))
        return home to home.awaitScreen<PayoutDashboardFragment>()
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

    /** The image URL the view shows: its image request is complete and was for that URL (null otherwise). */
    fun loadedImage(view: ImageView): Any? {
        val request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as Request?
        if (request?.isComplete != true || view.drawable == null) return null
        return request.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(request)
    }
}
