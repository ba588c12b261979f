/*
 * Tab titles for a TabLayoutMediator: position 0 is "Gift History" and every other position is
 * "Leaderboard".
 */
package app.chat.ui

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

object TabTitleConfigurator : TabLayoutMediator.TabConfigurationStrategy {
  override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    tab.text = if (position == 0) "Gift History" else "Leaderboard"
  }
}
