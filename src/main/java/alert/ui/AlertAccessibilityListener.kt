/*
 * Whenever accessibility turns on or off, calls updateCtaClickListener on the alert 200 ms later,
 * whatever the new state is.
 */
package alert.ui

import android.view.accessibility.AccessibilityManager
import com.valmelin.android.common.alert.AlohaCustomAlert

class AlertAccessibilityListener(private val alert: AlohaCustomAlert) :
    AccessibilityManager.AccessibilityStateChangeListener {

    override fun onAccessibilityStateChanged(isAccessibilityEnabled: Boolean) {

        // The runnable is kept on the alert.
        alert.dismissRunnable = Runnable {
            alert.updateCtaClickListener()
        }

        alert.postDelayed(alert.dismissRunnable, 200L)
    }
}
