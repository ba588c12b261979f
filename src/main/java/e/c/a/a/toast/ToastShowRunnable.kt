/*
 * Runnable that holds every argument toast inflation needs. When run, it passes them unchanged to
 * ToastHelper.inflateToast, so showing a toast can be posted to a handler or delayed.
 */
package e.c.a.a.toast

import android.app.Activity
import android.view.ViewGroup
import aloha.card.ToastAnimationListener.ToastHelper
import app.icon.IconData

class ToastShowRunnable(
    @JvmField val hostActivity: Activity,
    @JvmField val toastActivity: Activity,
    @JvmField val rootView: ViewGroup,
    @JvmField val text: String,
    @JvmField val duration: ToastDuration,
    @JvmField val position: ToastPosition,
    @JvmField val showNotch: Boolean,
    @JvmField val style: IconData?,
    @JvmField val tag: String
) : Runnable {

    override fun run() {
        ToastHelper.inflateToast(hostActivity, toastActivity, rootView, text, duration, position, showNotch, style, tag)
    }
}
