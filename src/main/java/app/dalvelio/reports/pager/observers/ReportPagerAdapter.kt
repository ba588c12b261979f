/*
 * Provides a fixed three-page pager in which each position shows a ReportFragment for the
 * ReportPage constant at that ordinal.
 */
package app.dalvelio.reports.pager.observers

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ReportPagerAdapter(
    hostFragment: Fragment
) : FragmentStateAdapter(hostFragment) {
    override fun getItemCount() = 3

    override fun createFragment(position: Int): Fragment =
        ReportFragment(ReportPage.values()[position])

    companion object
}
