/*
 * Feeds WebView load progress into an optional progress bar, but only while the active flag says
 * the source lifecycle is active.
 */
package app.common.support

import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.lifecycle.Lifecycle
import com.valmelin.android.common.utils.ComponentLifecycleObserver

class WebProgressClient(
    private val sourceLifecycle: Lifecycle,
    private val progressBar: ProgressBar?
) : WebChromeClient() {
    private var active: Boolean = false

    init {
        ComponentLifecycleObserver(sourceLifecycle).apply {
            onResumeAction = { active = true }
            onPauseAction = { active = false }
        }
        // Starts active without waiting for a resume callback; later pause and resume actions set
        // the flag to false and true.
        active = true
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        request!!.grant(arrayOf(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID))
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (active) {
            progressBar?.progress = newProgress
        }
    }
}
