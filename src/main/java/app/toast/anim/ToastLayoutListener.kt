/*
 * Once the root view has been laid out, works out a vertical offset for the toast and plays one
 * animator set that slides and fades it in, then slides and fades it out after the configured
 * duration. A top toast moves down by a 16dp margin plus the status bar height. Any other position
 * moves up by the margin plus the navigation bar height. Bar heights count only when insets are
 * enabled.
 */
package app.toast.anim

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.PathInterpolator
import app.ui.binding.TwoLabelCardBinding
import com.valmelin.android.R
import e.c.a.a.toast.ToastDuration
import e.c.a.a.toast.ToastPosition

class ToastLayoutListener(
	val rootView: ViewGroup,
	val insetsEnabled: Boolean,
	val activity: Activity,
	val position: ToastPosition,
	val toast: TwoLabelCardBinding,
	val config: ToastDuration
)
	: ViewTreeObserver.OnGlobalLayoutListener {

	override fun onGlobalLayout() {
		// Removed first so that later layout passes do not start the animations again; each
		// registration runs at most once.
		rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)

		val sbHeight: Int
		if (insetsEnabled) {
			val resId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
			sbHeight = activity.resources.getDimensionPixelSize(resId)
		} else {
			sbHeight = 0
		}

		val nbHeight: Int
		if (insetsEnabled) {
			val resId = activity.resources.getIdentifier("navigation_bar_height", "dimen", "android")
			nbHeight = activity.resources.getDimensionPixelSize(resId)
		} else {
			nbHeight = 0
		}

		val translationY: Float
		if (position == ToastPosition.TOP) {
			val baseMargin = activity.resources.getDimensionPixelSize(R.dimen.common_16dp).toFloat()
			translationY = baseMargin + sbHeight
		} else {
			val baseMargin = activity.resources.getDimensionPixelSize(R.dimen.common_16dp).toFloat()
			// Negative so a non-top toast moves upward, e.g. a 48px margin and a 126px bar give
			// -174.
			translationY = -baseMargin - nbHeight
		}

		val toast = toast
		val config = config
		// Slides and fades the toast in, then back out after the configured delay
		val slideIn = ObjectAnimator.ofFloat(
			toast.rootView, View.TRANSLATION_Y, translationY).apply {
			duration = 400L
			interpolator = PathInterpolator(0.39f, 1.24f, 0.26f, 0.99f)
		}

		val fadeIn = ObjectAnimator.ofFloat(toast.rootView, View.ALPHA, 0f, 1f).apply {
			duration = 400L
			interpolator = PathInterpolator(0.34f, 1f, 0.26f, 0.99f)
		}

		val slideOut = ObjectAnimator.ofFloat(
			toast.rootView, View.TRANSLATION_Y, -translationY).apply {
			duration = 400L
			interpolator = PathInterpolator(0.34f, 1f, 0.26f, 0.99f)
			// All four animators start together, so this delay holds both out animations until
			// durationMillis after the in animations begin.
			startDelay = config.durationMillis
		}

		val fadeOut = ObjectAnimator.ofFloat(toast.rootView, View.ALPHA, 1f, 0f).apply {
			duration = 400L
			interpolator = PathInterpolator(0.34f, 1f, 0.26f, 0.99f)
			startDelay = config.durationMillis
		}

		val anim = AnimatorSet()
		anim.playTogether(fadeIn, slideIn, fadeOut, slideOut)
		anim.start()
	}
}
