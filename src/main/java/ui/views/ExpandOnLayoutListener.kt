/*
 * Runs an optional callback once, on the next global layout of a ReadMoreTextView's content view.
 */
package ui.views

import android.view.ViewTreeObserver
import com.valmelin.android.common.views.ReadMoreTextView

class ExpandOnLayoutListener(private val textView: ReadMoreTextView) :
    ViewTreeObserver.OnGlobalLayoutListener {
    var callback: (() -> Unit)? = null

    override fun onGlobalLayout() {
        // The listener is removed first, so later layout passes don't call back again.
        textView.binding.tvContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
        callback?.invoke()
    }
}
