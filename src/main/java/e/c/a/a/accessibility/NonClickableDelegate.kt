/*
 * Accessibility delegate that takes the click action and the clickable flag off a view's node
 * info, so services do not present the view as tappable.
 */
package e.c.a.a.accessibility

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat

/**
 * A host delegate that allows removing a clickable state on a view.
 */
class NonClickableDelegate : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        // Runs first so the removals below act on the already filled-in node.
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.removeAction(AccessibilityActionCompat.ACTION_CLICK)
        info.isClickable = false
    }
}
