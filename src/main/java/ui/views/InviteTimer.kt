package ui.views

import android.os.CountDownTimer
import com.valmelin.android.common.views.CoHostingButton

/**
 * Timer which displays the time left on the co-hosting invite.
 * @param button to update during the timer.
 * @param timeout not used by the timer.
 * @param millisInFuture total duration.
 * @param countDownInterval ticks interval.
 */
class InviteTimer(
    private val button: CoHostingButton,
    timeout: Long,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * Does nothing if no timeout callback is set.
     */
    override fun onFinish() {
        button.onInviteTimerTimeout?.invoke()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Overflows for durations above Int.MAX_VALUE milliseconds.
        val time = millisUntilFinished.toInt()
        // Whole seconds plus one, so 4500 ms shows 5 and 999 ms shows 1.
        button.binding.progressIndicator.text = ((time / 1000) + 1).toString()
        button.progress = time
    }
}
