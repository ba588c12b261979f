/*
 * Supplies each tab's text from titles by its position, so titles needs an entry for every tab
 * position or indexing throws.
 */
package app.eventlist.ui

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabTextConfigurator(private val titles: Array<String>) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = titles[position]
    }
}
