/*
 * Runs once, after the alert's first layout, and picks its entrance animation. Nothing runs while
 * TalkBack is on. If the call-to-action text is not blank, the text view is hidden, the alert
 * shrinks to the CTA width plus spacing, and it expands back to the full measured width. Otherwise
 * the alert fades in and slides.
 */
package alert.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.util.TypedValue
import android.view.View
import aloha.card.ToastAnimationListener.ToastHelper
import com.valmelin.android.R
import com.valmelin.android.common.alert.AlohaCustomAlert

class AlertLayoutListener(private val alert: AlohaCustomAlert) :
    View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {

        // The listener removes itself first, so later layout passes don't restart the animation.
        view.removeOnLayoutChangeListener(this)
        val context = alert.context
        if (ToastHelper.isTalkBackOn(context)) return

        if (alert.binding.tvCta.text.isNotBlank()) {
            // The full width is read before the alert is resized, because it is the target of the
            // expand animation.
            val fullWidth = alert.binding.alertLayout.width
            alert.binding.tvText.visibility = View.GONE
            alert.binding.alert.layoutParams.apply {
                width = with(context) {
                    // resolve the spacing_2x theme attribute to pixels
                    val typedValue = TypedValue()
                    val ctaWidth = alert.binding.tvCta.width
                    theme.resolveAttribute(R.attr.spacing_2x, typedValue, true)
                    // For example, a CTA 120 px wide plus 16 px of spacing gives a starting width
                    // of 136 px.
                    ctaWidth + typedValue.getDimension(resources.displayMetrics).toInt()
                }
            }
            AlohaCustomAlert.startExpandAnimation(alert, fullWidth)
        } else {
            val fadeInAnimation = ObjectAnimator.ofFloat(alert, View.ALPHA, 0f, 1f)
                .apply { duration = 167L }
            // The slide goes from 0 to the dimension's pixel offset and takes 333 ms, twice as
            // long as the 167 ms fade.
            val translationYAnimation =
                ObjectAnimator.ofFloat(
                    alert,
                    View.TRANSLATION_Y,
                    0f,
                    context.resources.getDimensionPixelOffset(R.dimen.alert_transition_anim_end_value)
                        .toFloat()
                ).apply { duration = 333L }

            AnimatorSet().apply {
                playTogether(fadeInAnimation, translationYAnimation)
                interpolator = alert.interpolator
                start()
            }
        }
    }
}
