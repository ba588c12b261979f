/*
 * When run, scales the toast to 80% on both axes over 230 ms after a 200 ms delay. It then hands
 * the toast to GoneAnimatorListener, which hides it and clears pendingRunnable.
 */
package e.c.a.a.toast

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.PathInterpolator

class ToastShrinkRunnable(@JvmField val toast: View) : Runnable {

    override fun run() {
        val scaleXAnimator = ObjectAnimator.ofFloat(toast, View.SCALE_X, 1f, 0.8f).apply {
            setDuration(230L)
            interpolator = PathInterpolator(0.34f, 1f, 0.26f, 0.99f)
        }
        val scaleYAnimator = ObjectAnimator.ofFloat(toast, View.SCALE_Y, 1f, 0.8f).apply {
            setDuration(230L)
            interpolator = PathInterpolator(0.34f, 1f, 0.26f, 0.99f)
        }
        AnimatorSet().apply {
            playTogether(scaleXAnimator, scaleYAnimator)
            // The delay is set on the whole set, so both scale animators wait the same 200 ms.
            startDelay = 200L
            addListener(GoneAnimatorListener(toast))
        }.start()
    }
}
