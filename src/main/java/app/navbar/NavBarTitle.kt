/*
 * Contract for the bar's title area: its root view plus setters for the logo, title and subtitle.
 */
package app.navbar

import android.graphics.drawable.Drawable
import android.view.View

interface NavBarTitle {

    val view: View

    fun setLogo(drawable: Drawable)

    fun showTitleOnly()

    fun setSubtitle(subtitle: CharSequence)

    fun setTitle(title: CharSequence)

}
