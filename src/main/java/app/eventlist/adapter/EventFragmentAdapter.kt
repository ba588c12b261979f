/*
 * Serves a ViewPager2 from a fixed fragment list given at construction: the page count is the list
 * size and each position returns the fragment at that index.
 */
package app.eventlist.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class EventFragmentAdapter(fragment: Fragment, listFragment: List<Fragment>) :
    FragmentStateAdapter(fragment) {

    private val fragments = listFragment

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments.get(position)
    }
}
