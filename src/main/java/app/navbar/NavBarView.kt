/*
 * Base frame layout for navigation bars. Its constructor inflates the subclass layout into itself,
 * lets the subclass find its views, and then applies the XML attributes when any are given.
 * setNavigation sets the back icon and its click listener together.
 */
package app.navbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import app.ui.icons.IconResource

abstract class NavBarView : FrameLayout {

    internal abstract val navigationBackView: View

    abstract val menuView1: View

    abstract val menuView2: View

    @get:LayoutRes
    internal abstract val layout: Int

    abstract fun initViews()

    abstract fun applyAttributes(attrs: AttributeSet)

    internal abstract fun setNavigationIcon(icon: IconResource)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * layout, initViews and applyAttributes run here, before subclass property initializers, so
     * overrides must not read subclass state that those initializers set.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(layout, this, true)
        initViews()
        attrs?.apply {
            applyAttributes(this)
        }
    }

    fun setNavigation(
        icon: IconResource = IconResource.NAVIGATION_24_BACK,
        listener: View.OnClickListener,
    ) {
        setNavigationIcon(icon)
        navigationBackView.setOnClickListener(listener)
    }

}
