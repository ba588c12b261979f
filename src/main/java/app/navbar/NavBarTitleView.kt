/*
 * Title area built from one layout that is inflated at construction. Each setter looks up its
 * child by id on that view and shows or hides it through the toast helper functions. setSubtitle
 * and showTitleOnly both rewrite the title's typography, so the title style follows whichever of
 * the two ran last: small demi with a subtitle, moderate bold without one.
 */
package app.navbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import aloha.card.ToastAnimationListener.ToastHelper.makeViewGone
import aloha.card.ToastAnimationListener.ToastHelper.showViewAnimated
import aloha.card.ToastAnimationListener.ToastHelper.showViewOrDefault
import app.ui.typography.TypographyStyle
import com.obvaria.asphalt.aloha.text.AlohaTextView
import com.valmelin.android.R

open class NavBarTitleView(context: Context) : NavBarTitle {

    private val titleView: View

    init {
        // The layout is inflated with no parent, so the root's own layout parameters are not
        // applied until a container adds the view.
        this.titleView = LayoutInflater.from(context).inflate(R.layout.aloha_navbar_title_view, null)
    }

    override val view: View
        get() = titleView

    override fun setLogo(drawable: Drawable) {
        titleView.findViewById<ImageView>(R.id.navigation_logo).setImageDrawable(drawable)
        // The whole logo group is revealed, not just the image.
        val logoView = titleView.findViewById<Group>(R.id.navigation_logo_group)
        showViewAnimated(logoView, false)
    }

    override fun showTitleOnly() {
        makeViewGone(titleView.findViewById<AlohaTextView>(R.id.navigation_subtitle))
        titleView.findViewById<AlohaTextView>(R.id.navigation_title).typographyStyle = (
            TypographyStyle.TITLE_MODERATE_BOLD_DEFAULT
        )
    }

    override fun setSubtitle(subtitle: CharSequence) {
        val subtitleView = titleView.findViewById<AlohaTextView>(R.id.navigation_subtitle)
        subtitleView.text = subtitle
        showViewAnimated(subtitleView, false)
        titleView.findViewById<AlohaTextView>(R.id.navigation_title).typographyStyle = (
            TypographyStyle.TITLE_SMALL_DEMI_DEFAULT
        )
    }

    override fun setTitle(title: CharSequence) {
        val titleText = titleView.findViewById<AlohaTextView>(R.id.navigation_title)
        showViewOrDefault(titleText)
        titleText.text = title
    }

}
