/*
 * Supplies the two pages of a ViewPager2 hosted in the given fragment, creating a new fragment
 * each time a page is requested.
 */
package calletec.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.calletec.fragments.CalleTecFragment
import app.calletec.fragments.GiftLeaderboardFragment

/**
 * Adapter to hold the gift history fragments inside a view pager.
 *
 */
class CalleTecPagerAdapter(hostFragment: Fragment) : FragmentStateAdapter(hostFragment) {

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        // Page 0 gets CalleTecFragment; any other position, which with a count of 2 is only 1,
        // gets GiftLeaderboardFragment.
        return if (position == 0) {
            CalleTecFragment()
        } else {
            GiftLeaderboardFragment()
        }
    }

}
