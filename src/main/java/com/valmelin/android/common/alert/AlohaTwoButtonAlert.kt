/*
 * A FrameLayout that inflates an alert card holding a message and two action buttons, and gathers
 * those views into a DialogViewBinding. It starts hidden outside edit mode and defaults to the
 * error background colour. showAlert makes it visible and, once the alert has a valid layout,
 * fades the alert in. fadeOutAndHide fades it out and then sets it to GONE. The button text
 * setters show or hide each button and reapply the message margins and text style.
 */
package com.valmelin.android.common.alert

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.obvaria.asphalt.aloha.button.AlohaButton
import com.obvaria.asphalt.aloha.text.AlohaTextView
import com.valmelin.android.R
import app.ui.binding4.DialogViewBinding
import aloha.card.ToastAnimationListener.ToastHelper.applyTextAppearance
import aloha.extensions.isTalkBackOn
import timber.log.Timber

class AlohaTwoButtonAlert(context: Context, attributeSet: AttributeSet?): FrameLayout(context, attributeSet) {

    internal val binding: DialogViewBinding
    private var leftCtaClickListener: (() -> Unit)? = null
    private var rightCtaClickListener: (() -> Unit)? = null
    /**
     * Cubic Bézier easing from (0,0) to (1,1) with control points (0.34, 0) and (0.2, 0.99); it is
     * applied to the fade-in AnimatorSet.
     */
    val interpolator: Interpolator = PathInterpolator(0.34f, 0f, 0.2f, 0.99f)

    init {
        val binding = LayoutInflater.from(context)
            .inflate(R.layout.asphalt_aloha_two_button_alert, this, false).also {
                addView(it)
            }
        // If the id is absent, id() throws a NullPointerException that names the missing resource.
        val alert = binding.id<ConstraintLayout>(R.id.alert)
        // The inflated root must be a FrameLayout, or this cast throws ClassCastException.
        val root = binding as FrameLayout
        this.binding = DialogViewBinding(
            root,
            alert,
            root,
            binding.id<AlohaTextView>(R.id.tv_alert_text),
            binding.id<AlohaButton>(R.id.tv_cta_left),
            binding.id<AlohaButton>(R.id.tv_cta_right)
        )
        applyAlertBackground(true)
        // Keeping the view visible in edit mode lets layout previews render it.
        if (!isInEditMode) {
            this.visibility = View.GONE
        }
        isFocusable = true
    }

    internal fun applyAlertBackground(isError: Boolean) {
        // The alert's background must be a GradientDrawable, or this cast throws. Each call
        // recolours it from the theme.
        val bg = binding.alert.background as GradientDrawable
        val typedValue = TypedValue()
        context.theme.resolveAttribute(
            if (isError) {
                R.attr.fill_error_primary
            } else {
                R.attr.fill_background_secondary
            }, typedValue, true
        )
        bg.setColor(typedValue.data)
    }

    fun showAlert() {
        visibility = View.VISIBLE
        // Resets the alpha that a previous fadeOutAndHide left at 0, so a reshown alert is not
        // invisible.
        binding.alertLayout.alpha = 1.0f
        binding.alertLayout.apply {
            // With a valid layout the fade starts at once; otherwise it waits for the next layout
            // pass.
            if (isLaidOut && !isLayoutRequested) {
                // Fades in only when TalkBack is off and the left button text is not blank. A
                // whitespace-only label such as " " leaves the button visible but skips the fade.
                if (!this@AlohaTwoButtonAlert.context.isTalkBackOn && binding.tvCtaLeft.text.isBlank().not()) {
                    binding.tvAlertText.visibility = VISIBLE
                    fadeInAlertText()
                }
            } else {
                addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removing the listener first makes the fade run once per showAlert call,
                        // not on every later layout change.
                        v.removeOnLayoutChangeListener(this)
                        if (!this@AlohaTwoButtonAlert.context.isTalkBackOn && binding.tvCtaLeft.text.isBlank().not()) {
                            binding.tvAlertText.visibility = VISIBLE
                            fadeInAlertText()
                        }
                    }
                })
            }
        }
    }

    private fun fadeInAlertText() {
        // Fades the alert from transparent to opaque over 167 ms.
        val fadeAnimator = ObjectAnimator.ofFloat(binding.alert, View.ALPHA, 0f, 1f).apply {
            duration =  SHORT_FADE_ANIMATION_DURATION
        }
        AnimatorSet().apply {
            playTogether(fadeAnimator)
            interpolator = this@AlohaTwoButtonAlert.interpolator
            start()
        }
    }

    fun fadeOutAndHide() {
        // A cancelled fade never reaches onAnimationEnd, so the view stays visible at whatever
        // alpha it had reached.
        ObjectAnimator.ofFloat(binding.alertLayout, View.ALPHA, 1f, 0f).apply {
            duration = SHORT_FADE_ANIMATION_DURATION
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) = Unit

                override fun onAnimationEnd(animator: Animator) {
                    // Visibility is resolved on the enclosing alert view, because the animator has
                    // no such property.
                    visibility = GONE
                    removeCallbacks(null)
                    removeCallbacks(null)
                }

                override fun onAnimationCancel(animator: Animator) = Unit

                override fun onAnimationStart(animator: Animator) = Unit
            })

            start()
        }
    }

    fun setText(string: String) {
        binding.tvAlertText.text = string
        Timber.d("set text $string")
    }

    private fun setTextMargins(isLongCta: Boolean) {
        val layoutParams = binding.tvAlertText.layoutParams as MarginLayoutParams
        // A long CTA uses spacing_2x for both the top and bottom margins; otherwise spacing_x is
        // used.
        val spacing = if (isLongCta) {
            R.attr.spacing_2x
        } else {
            R.attr.spacing_x
        }
        layoutParams.topMargin = context.dimensionFromAttr(spacing)
        layoutParams.bottomMargin = context.dimensionFromAttr(spacing)
        binding.tvAlertText.layoutParams = layoutParams
    }

    private fun setTextAppearance(isLongCta: Boolean) {
        applyTextAppearance(
            binding.tvAlertText,
            if(isLongCta) {
                R.style.BodySmallStaticWhite
            }else {
                R.style.CaptionSmallBookStaticWhite
            },
            false
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(null)
        removeCallbacks(null)
    }

    fun setLeftCtaClickListener(onClick: () -> Unit) {
        leftCtaClickListener = onClick
        binding.tvCtaLeft.setOnClickListener {
            onClick.invoke()
        }
    }

    fun setLeftCtaText(string: String) {
        // Only an empty string hides the button (GONE, so it takes no space); blank text keeps it
        // visible.
        binding.tvCtaLeft.visibility = if (string.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvCtaLeft.text = string
        // Both text setters always pass true, so the message gets the wider margins and
        // BodySmallStaticWhite.
        setTextMargins(true)
        setTextAppearance(true)
    }

    fun setRightCtaClickListener(onClick: () -> Unit) {
        rightCtaClickListener = onClick
        binding.tvCtaRight.setOnClickListener {
            onClick.invoke()
        }
    }

    fun setRightCtaText(string: String) {
        binding.tvCtaRight.visibility = if (string.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvCtaRight.text = string
        setTextMargins(true)
        setTextAppearance(true)
    }

    companion object {
        private const val SHORT_FADE_ANIMATION_DURATION = 167L
    }
}

/**
 * Looks up a required child view and throws with its resource name if the view is missing.
 */
private fun <T : View> View.id(@IdRes id: Int): T = findViewById<T>(id) ?: missingView(id)
private fun View.missingView(@IdRes id: Int): Nothing {
    throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
}

// Resolves a dimension theme attribute to pixels.
private fun Context.dimensionFromAttr(@AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    // getDimension scales by display density, so 8dp at density 2.0 gives 16f. toInt then
    // truncates, so 10.5px becomes 10.
    return typedValue.getDimension(resources.displayMetrics).toInt()
}
