/*
 * Menu implementation that inflates its menu layout once at construction, without a parent, and
 * exposes it as a final view.
 */
package app.navbar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.valmelin.android.R

open class NavBarMenuView(context: Context) : NavBarMenu {

    final override val view: View

    init {
        this.view = LayoutInflater.from(context).inflate(R.layout.aloha_navbar_menu_view_layout, null)
    }

}
