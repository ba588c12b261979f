/*
 * Shrinks the toast to 80% of its width and height over 230 ms, then passes its root view to
 * ToastHideListener, which hides it and clears pendingRunnable.
 */
package app.toast.anim

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.PathInterpolator
import app.ui.binding.TwoLabelCardBinding

class ToastScaleRunnable(val toast: TwoLabelCardBinding) : Runnable {

	override fun run() {
		val toast = toast
		val animator = AnimatorSet()
		animator.playTogether(
			ObjectAnimator.ofFloat(toast.rootView, View.SCALE_X, 1f, 0.8f).apply {
				duration = 230L
				interpolator = PathInterpolator(0.34f, 1f, 0.26f, 0.99f)
			},
			ObjectAnimator.ofFloat(toast.rootView, View.SCALE_Y, 1f, 0.8f).apply {
				duration = 230L
				interpolator = PathInterpolator(0.34f, 1f, 0.26f, 0.99f)
			}
		)
		// The delay applies to the whole set, so both scale animations start together 200 ms after
		// run.
		animator.startDelay = 200L
		animator.addListener(ToastHideListener(toast.rootView))
		animator.start()
	}
}
