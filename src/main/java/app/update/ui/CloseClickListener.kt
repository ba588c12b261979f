/*
 * Click handler that closes its WebViewActivity by calling finish, whichever view was clicked.
 */
package app.update.ui

import android.view.View
import com.valmelin.android.common.activity.WebViewActivity

/**
 * A [View.OnClickListener] which finishes the [WebViewActivity]
 *
 */
class CloseClickListener(val activity: WebViewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
