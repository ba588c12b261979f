/*
 * Links the pin timer's spoken countdown to accessibility focus. Gaining focus refreshes the timer
 * description and sets hasPendingTimer so the countdown ticks are announced; losing focus clears
 * the flag.
 */
package aloha.inputfield.listeners

import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.AccessibilityDelegateCompat
import com.obvaria.asphalt.aloha.inputfield.AlohaPinInputField

internal class PinFieldAccessibilityDelegate(private val pinInputField: AlohaPinInputField) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {

        if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
            // Refreshed before the base call below fills in the event.
            pinInputField.updateTimerDescription()
            pinInputField.hasPendingTimer = true

        } else if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED) {
            pinInputField.hasPendingTimer = false
        }
        super.onInitializeAccessibilityEvent(host, event)
    }
}
