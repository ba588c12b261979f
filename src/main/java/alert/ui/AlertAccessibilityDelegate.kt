/*
 * Adds a click action to the alert's accessibility node, labelled with the call-to-action text, so
 * accessibility services announce that text as what a click does.
 */
package alert.ui

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.valmelin.android.common.alert.AlohaCustomAlert

class AlertAccessibilityDelegate(private val alert: AlohaCustomAlert) :
    AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        // The default node setup runs first, so the added action sits on top of the standard node
        // data.
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.addAction(
            AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                AccessibilityNodeInfo.ACTION_CLICK,
                alert.binding.tvCta.text
            )
        )

    }
}
