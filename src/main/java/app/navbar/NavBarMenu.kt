/*
 * Contract for a navigation bar menu that exposes its root view.
 */
package app.navbar

import android.view.View

interface NavBarMenu {

    val view: View

}
