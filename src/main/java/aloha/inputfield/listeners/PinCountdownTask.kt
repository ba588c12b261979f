/*
 * Each run takes one second off the pin field's countdown, refreshes the timer text and posts the
 * field's timer runnable again after remainingMillis. While hasPendingTimer is set, it announces
 * the seconds left at each multiple of the default timer length, or that the timer expired. At
 * zero it removes the pending post and calls the completion listener.
 */
package aloha.inputfield.listeners

import com.obvaria.asphalt.aloha.inputfield.AlohaPinInputField
import com.valmelin.android.R
import aloha.card.ToastAnimationListener.ToastHelper

internal class PinCountdownTask(private val pinInputField: AlohaPinInputField?,
    private val remainingMillis: Long) : Runnable {

    override fun run() {
        pinInputField!!.timeLeftMillis -= 1000L

        if (pinInputField.hasPendingTimer) {
            val secondsRemaining = pinInputField.timeLeftMillis / 1000L
            // With a 30 s default, 60 s left gives a remainder of 0 and an announcement; 59 s
            // gives 29 and no announcement.
            val remainder = secondsRemaining % pinInputField.defaultTimerSeconds
            val accessString = pinInputField.resources.getString(R.string.accessibilityEnterWithIn)
            val secondAccessString =
                pinInputField.resources.getString(R.string.accessibilitySeconds)
            val timerExpired =
                pinInputField.resources.getString(R.string.accessibilityTimerExpired)

            if (remainder == 0L) {
                if (secondsRemaining == 0L) {
                    ToastHelper.sendAccessibilityAnnouncement(
                        pinInputField.context, AlohaPinInputField::class.java, timerExpired)
                } else {
                    val secAnnouncement: String =
                        "$accessString $secondsRemaining $secondAccessString"
                    ToastHelper.sendAccessibilityAnnouncement(
                        pinInputField.context,
                        AlohaPinInputField::class.java,
                        secAnnouncement
                    )
                }
            }
        }
        pinInputField.updateTimerText()
        pinInputField.postDelayed(pinInputField.timerRunnable, remainingMillis)

        // The repost above happens before this check, so at zero only removeCallbacks stops the
        // next tick.
        if (pinInputField.timeLeftMillis == 0L) {
            pinInputField.removeCallbacks(pinInputField.timerRunnable)
            pinInputField.timerCompletionListener()
        }
    }
}
