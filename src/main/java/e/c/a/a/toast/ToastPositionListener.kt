/*
 * Waits for the parent's first global layout, then removes itself and runs the toast's whole show
 * and hide sequence. The vertical offset is 16dp plus the cutout's top inset for TOP toasts. For
 * BOTTOM toasts it is -16dp. The enter and fade-in animations play right away. The slide and
 * fade-out start after the toast's duration.
 */
package e.c.a.a.toast

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.PathInterpolator
import aloha.card.ToastAnimationListener.ToastHelper.dpIntToPx

class ToastPositionListener(
    @JvmField val parent: ViewGroup,
    @JvmField val notchAware: Boolean,
    @JvmField val toastActivity: Activity,
    @JvmField val position: ToastPosition,
    @JvmField val toastView: View,
    @JvmField val duration: ToastDuration
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Global layout fires on every layout pass, so removing the listener first keeps the
        // sequence from starting more than once.
        parent.viewTreeObserver.removeOnGlobalLayoutListener(this)

        // The inset counts only when notchAware is set and the device runs API 28 or later. A
        // missing cutout also gives 0.
        val topInset = if (notchAware) {
            val window = toastActivity.window
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                window.decorView.rootWindowInsets.displayCutout?.safeInsetTop ?: 0
            } else 0
        } else 0

        // For example, if 16dp converts to 48px and the inset is 80px, a TOP toast moves to 128
        // and its exit heads to -128.
        val translationYOffset: Float = if (position == ToastPosition.TOP) {
            (16.dpIntToPx(toastActivity) + topInset).toFloat()
        } else {
            (-16).dpIntToPx(toastActivity).toFloat()
        }

        val enterAnimation = ObjectAnimator.ofFloat(toastView, View.TRANSLATION_Y, translationYOffset).apply {
            setDuration(400L)
            interpolator = PathInterpolator(0.39f, 1.24f, 0.26f, 0.99f)
        }

        val fadeInAnimation = ObjectAnimator.ofFloat(toastView, View.ALPHA, 0f, 1f).apply {
            setDuration(400L)
            interpolator = PathInterpolator(0.34f, 1f, 0.26f, 0.99f)
        }

        // Animates from wherever the enter left translationY toward the negated offset.
        val exitAnimation = ObjectAnimator.ofFloat(toastView, View.TRANSLATION_Y, -translationYOffset).apply {
            setDuration(400L)
            interpolator = PathInterpolator(0.34f, 1f, 0.26f, 0.99f)
            startDelay = this@ToastPositionListener.duration.durationMillis
        }

        val fadeOutAnimation = ObjectAnimator.ofFloat(toastView, View.ALPHA, 1f, 0f).apply {
            setDuration(400L)
            interpolator = PathInterpolator(0.34f, 1f, 0.26f, 0.99f)
            // All four animators play together, so these delays alone create the sequence. With
            // SHORT, the exit starts 2000 ms in, which leaves the toast at rest for 1600 ms after
            // its 400 ms entrance.
            startDelay = this@ToastPositionListener.duration.durationMillis
        }

        AnimatorSet().apply {
            playTogether(fadeInAnimation, enterAnimation, fadeOutAnimation, exitAnimation)
        }.start()
    }
}
