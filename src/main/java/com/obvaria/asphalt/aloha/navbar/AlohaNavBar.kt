package com.obvaria.asphalt.aloha.navbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.navbar.NavBarMenuView
import app.navbar.NavBarTitle
import app.navbar.NavBarTitleView
import app.navbar.NavBarView
import app.ui.icons.IconResource
import com.obvaria.asphalt.aloha.icon.AlohaIconView
import com.valmelin.android.R
import e.c.a.a.theme.resolveAttrData

/**
 * The Aloha top bar: a navigation (back) control, its icon beside the word "Back", a title block and
 * two menu slots. The navigation control stays hidden until showNavigationIcon or setNavigation is called.
 */
class AlohaNavBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : NavBarView(context, attrs) {

    // Set in initViews, which the base constructor calls before this class's initializers run.
    private lateinit var title: NavBarTitle

    override val navigationBackView: View
        get() = findViewById(R.id.navigation_back)

    override val menuView1: View
        get() = findViewById<FrameLayout>(R.id.navigation_menu_1)

    override val menuView2: View
        get() = findViewById<FrameLayout>(R.id.navigation_menu_2)

    override val layout: Int
        get() = R.layout.asphalt_aloha_navbar

    override fun initViews() {
        title = NavBarTitleView(context)
        findViewById<FrameLayout>(R.id.navigation_title_container).addView(title.view)
        menuView1.visibility = View.GONE
        menuView2.visibility = View.GONE
    }

    override fun applyAttributes(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AlohaNavBar, 0, 0)
        typedArray.getString(R.styleable.AlohaNavBar_navBarTitle)?.let { setTitle(it) }
        typedArray.recycle()
    }

    override fun setNavigationIcon(icon: IconResource) {
        findViewById<AlohaIconView>(R.id.navigation_back_icon).showIcon(icon, context.resolveAttrData(R.attr.icon_dynamic_default))
        navigationBackView.visibility = View.VISIBLE
    }

    fun setTitle(title: String) {
        this.title.setTitle(title)
    }

    fun showNavigationIcon() {
        setNavigationIcon(IconResource.NAVIGATION_24_BACK)
    }

    /**
     * Shows the back icon and runs the listener when it is tapped.
     */
    fun setNavigationClickListener(listener: () -> Unit) {
        setNavigation(listener = { listener() })
    }
}
