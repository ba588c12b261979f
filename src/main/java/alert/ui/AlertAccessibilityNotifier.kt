/*
 * When run, sends a view-focused accessibility event from the alert layout.
 */
package alert.ui

import android.view.accessibility.AccessibilityEvent
import com.valmelin.android.common.alert.AlohaCustomAlert

class AlertAccessibilityNotifier(private val alert: AlohaCustomAlert) : Runnable {
    override fun run() {
        // Runs on whatever thread posts this runnable.
        alert.binding.alertLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}
