package e.c.a.a.accessibility

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat

/**
 * A host delegate that allows adding a tap action with a label to a view.
 */
class LabeledActionDelegate(@JvmField val label: String) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        // The super call goes first so the default node info is filled before the labelled click
        // action is added. Screen readers then announce the label.
        super.onInitializeAccessibilityNodeInfo(host, info)
        val action = AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, label)
        info.addAction(action)
    }
}
