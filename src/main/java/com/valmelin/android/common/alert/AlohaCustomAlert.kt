/*
 * An alert banner view built from LoadingViewBinding shows a message and an optional
 * call-to-action text, and stays GONE until show() is called. Construction reads four string
 * attributes and passes them to setText, setCtaText and the accessibility setters. Whether a CTA
 * is present decides the text margins, the text style, the entrance animation and whether the
 * whole layout is clickable under TalkBack. show() animates in at once if the layout already has a
 * size, and otherwise hands off to a layout-change listener; dismiss() fades out and then hides.
 * startCountdown builds a timer and startTimer starts it; the timer is cancelled on dismiss or
 * detach.
 */
package com.valmelin.android.common.alert

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.core.view.ViewCompat
import androidx.core.view.isVisible

import com.valmelin.android.R

import app.ui.binding4.LoadingViewBinding
import alert.ui.AlertAccessibilityDelegate
import alert.ui.AlertAccessibilityListener
import alert.ui.AlertAccessibilityNotifier
import alert.ui.AlertAnimatorListener
import alert.ui.AlertLayoutListener
import alert.ui.AlertResizeListener
import e.c.a.a.theme.resolveAttrDimension as getThemeAttrsDimension
import aloha.card.ToastAnimationListener.ToastHelper as ViewUtils

import java.util.concurrent.TimeUnit
import timber.log.Timber

class AlohaCustomAlert(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    /**
     * Posted by show() after TALKBACK_DELAY when TalkBack is on and a CTA exists; removed on
     * detach and when the dismiss fade ends.
     */
    private var hideRunnable: Runnable? = null
    /**
     * Never posted from this class, but removed from the view's queue on detach and at the end of
     * the dismiss fade, together with hideRunnable.
     */
    internal var dismissRunnable: Runnable? = null
    /**
     * The slide-in in show() and the companion's expand animation both use this curve.
     */
    internal val interpolator: Interpolator = PathInterpolator(0.34f, 0f, 0.2f, 0.99f)
    /**
     * Created by startCountdown but not started until startTimer; dismiss and onDetachedFromWindow
     * cancel it and set it to null.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Kept so that a later show() can cancel a fade that is still running.
     */
    private var fadeOutAnimator: Animator? = null
    /**
     * Kept apart from tvCta's own listener so that updateCtaClickListener can call it from the
     * whole layout when TalkBack is on.
     */
    private var ctaClickListener: (() -> Unit)? = null

    /**
     * Inflated with attachToParent set to true, so the layout is already a child of this view
     * before the init block runs.
     */
    internal val binding = LoadingViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Registered in onAttachedToWindow and removed in onDetachedFromWindow, so it is active only
     * while the view is attached.
     */
    private val accessibilityStateListener = AlertAccessibilityListener(this)

    init {
        // Attributes are read by index: 3 is the text, 2 the CTA text, 0 the text description and
        // 1 the CTA description.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.AlohaAlert, 0, 0)
        val text = typedArray.getStringAttr(3)
        val ctaText = typedArray.getStringAttr(2)
        val textAccessibilityDescription =
            typedArray.getStringAttr(0)
        if (textAccessibilityDescription != null) {
            setAccessibilityDescription(textAccessibilityDescription)
        }
        val ctaAccessibilityDescription =
            typedArray.getStringAttr(1)
        if (ctaAccessibilityDescription != null) {
            setCtaAccessibilityDescription(ctaAccessibilityDescription)
        }
        if (text != null) {
            setText(text)
        }
        if (ctaText != null) {
            setCtaText(ctaText)
        } else {
            // With no CTA text, the smaller spacing_x margins and the caption style are used;
            // setCtaText switches both to the CTA variants.
            setTextMargins(false)
            setTextStyle(false)
        }
        setAlertBackground(true)
        // The layout editor preview keeps the view visible; at runtime it stays hidden until
        // show() is called.
        if (!isInEditMode) {
            setVisibility(GONE)
        }
        typedArray.recycle()
        setFocusable(true)
        // ctaClickListener is still null here, but the TalkBack listener reads the field at click
        // time, so a later setCtaClickListener still works.
        updateCtaClickListener()
        ViewCompat.setAccessibilityDelegate(binding.alertLayout, AlertAccessibilityDelegate(this))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val accessibilityManager =
            getContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
        if (accessibilityManager != null) {
            accessibilityManager.addAccessibilityStateChangeListener(
                accessibilityStateListener
            )
        }
    }

    fun setCtaClickListener(listener: () -> Unit) {
        ctaClickListener = listener
        // The stored copy in the field is what alertLayout calls under TalkBack; tvCta calls the
        // given lambda directly.
        binding.tvCta.setOnClickListener { listener() }
    }

    fun setAlertBackground(showError: Boolean) {
        // Recolors the existing background in place, so it must be a GradientDrawable;
        // typedValue.data is used as a color, so both attributes must resolve to colors.
        val drawable: GradientDrawable = binding.alert.background as GradientDrawable
        val color: Int = if (showError) {
            val typedValue = TypedValue()
            context.theme.resolveAttribute(R.attr.fill_error_primary, typedValue, true)
            typedValue.data
        } else {
            val typedValue = TypedValue()
            context.theme.resolveAttribute(R.attr.fill_background_secondary, typedValue, true)
            typedValue.data
        }
        drawable.setColor(color)
    }

    // Prefers a string resource reference; a literal attribute value is only used as a fallback.
    fun TypedArray.getStringAttr(index: Int): String? {
        // getResourceId returns 0 both for an unset attribute and for a literal string; for an
        // unset one, getString returns null, which callers treat as absent.
        val resourceId = getResourceId(index, 0)
        return if (resourceId != 0) {
            resources.getString(resourceId)
        } else {
            Timber.w("Retrieved a string via TypedArray instead of Resources. This string is probably hardcoded and will not get OTA updates via Lokalise")
            getString(index)
        }
    }

    fun setTextMargins(hasCta: Boolean) {
        // A CTA gets spacing_2x above and below the text, otherwise spacing_x. complexToDimension
        // turns the packed theme dimension into pixels, and toInt truncates it.
        val layoutParams = binding.tvText.layoutParams as RelativeLayout.LayoutParams
        if (hasCta) {
            val typedValue = TypedValue()
            context.theme.resolveAttribute(R.attr.spacing_2x, typedValue, true)
            val margin = TypedValue.complexToDimension(typedValue.data, context.resources.displayMetrics).toInt()
            layoutParams.topMargin = margin
            layoutParams.bottomMargin = margin
        } else {
            val typedValue = TypedValue()
            context.theme.resolveAttribute(R.attr.spacing_x, typedValue, true)
            val margin = TypedValue.complexToDimension(typedValue.data, context.resources.displayMetrics).toInt()
            layoutParams.topMargin = margin
            layoutParams.bottomMargin = margin
        }
        binding.tvText.layoutParams = layoutParams
    }

    fun startCountdown(duration: Long, showProgress: Boolean, onFinishCallback: (() -> Unit)?) {
        binding.progressContainer.visibility = if (showProgress) View.VISIBLE else View.GONE

        // The bar counts milliseconds down: its max and starting progress are both the full
        // duration. For example, 5000 sets both to 5000.
        binding.progressBar.max = duration.toInt()
        binding.progressBar.progress = duration.toInt()
        countDownTimer = object : CountDownTimer(duration, COUNTDOWN_INTERVAL) {
            override fun onFinish() {
                onFinishCallback?.invoke()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Adding one rounds up. 3400 ms left shows "4", and 50 ms left shows "1", so a
                // tick never shows 0.
                binding.progressIndicator.text =
                    (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1).toString()
                binding.progressBar.progress = millisUntilFinished.toInt()
            }
        }
    }

    /**
     * Does nothing if startCountdown was never called or the timer has already been cleared.
     */
    fun startTimer() {
        countDownTimer?.start()
    }

    fun setTextStyle(hasCta: Boolean) {
        if (hasCta) {
            ViewUtils.applyTextAppearance(binding.tvText, R.style.BodySmallStaticWhite, false)
        } else {
            ViewUtils.applyTextAppearance(binding.tvText, R.style.CaptionSmallBookStaticWhite, false)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears every pending callback, the countdown and the accessibility listener, so none of
        // them outlives the window.
        removeCallbacks(hideRunnable)
        removeCallbacks(dismissRunnable)
        countDownTimer?.cancel()
        countDownTimer = null
        val accessibilityManager =
            getContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
        accessibilityManager?.removeAccessibilityStateChangeListener(accessibilityStateListener)
    }

    fun setAccessibilityDescription(description: String) {
        binding.tvText.contentDescription = description
    }

    fun setCtaAccessibilityDescription(description: String) {
        binding.tvCta.setAccessibilityDescription(description)
    }

    fun updateCtaClickListener() {
        // With blank CTA text, any existing layout listener is left as it is. Under TalkBack the
        // whole alertLayout calls ctaClickListener; otherwise its listener is cleared.
        if (binding.tvCta.text.isNotBlank()) {
            if (ViewUtils.isTalkBackOn(context)) {
                binding.alertLayout.setOnClickListener(object : OnClickListener {
                    override fun onClick(v: View?) {
                        ctaClickListener?.invoke()
                    }
                })
            } else {
                binding.alertLayout.setOnClickListener(null)
            }
        }
    }

    fun setCtaText(text: String) {
        // The view is hidden for empty text, but the margins and style still switch to their CTA
        // variants and the TalkBack listener is re-evaluated.
        binding.tvCta.isVisible = text.isNotEmpty()
        binding.tvCta.text = text
        setTextMargins(true)
        setTextStyle(true)
        updateCtaClickListener()
    }

    fun setText(text: String) {
        binding.tvText.text = text
    }

    fun dismiss() {
        // Cancelling the timer means its onFinish callback is not called for this dismissal.
        countDownTimer?.cancel()
        countDownTimer = null
        val fadeOutAnimator = ObjectAnimator.ofFloat(binding.alertLayout, View.ALPHA, 1f, 0f)
        fadeOutAnimator.duration = 167
        fadeOutAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            // Cancelling an animator also reports onAnimationEnd, so show() removes the listeners
            // before cancelling; otherwise a replaced fade would hide the view.
            override fun onAnimationEnd(animator: Animator) {
                this@AlohaCustomAlert.setVisibility(GONE)
                this@AlohaCustomAlert.removeCallbacks(hideRunnable)
                this@AlohaCustomAlert.removeCallbacks(dismissRunnable)
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        this.fadeOutAnimator = fadeOutAnimator
        fadeOutAnimator.start()
    }

    fun show(showTimer: Boolean = true) {
        // A fade-out still running from an earlier dismiss (a recycled row that another alert now binds) would hide
        // this alert when it ends.
        fadeOutAnimator?.run { removeAllListeners(); cancel() }
        setVisibility(View.VISIBLE)
        // Resets the alpha that an earlier dismiss left at 0.
        binding.alertLayout.alpha = 1f
        // The expand animation needs real widths. Before layout, AlertLayoutListener is added
        // instead, and under TalkBack no entrance animation runs.
        if (binding.alertLayout.isLaidOut && !binding.alertLayout.isLayoutRequested) {
            if (!ViewUtils.isTalkBackOn(context)) {
                if (binding.tvCta.text.isNotBlank()) {
                    val alertWidth = binding.alertLayout.width
                    binding.tvText.visibility = View.GONE
                    val layoutParams = binding.alert.layoutParams
                    val typedValue = TypedValue()
                    context.theme.resolveAttribute(R.attr.spacing_2x, typedValue, true)
                    // Shrinks the alert to the CTA width plus spacing_2x before it expands. For
                    // example, with tvCta at 200, spacing at 32 and alertLayout at 600, it starts
                    // 232 wide and grows to 600.
                    layoutParams.width = binding.tvCta.width +
                        TypedValue.complexToDimension(typedValue.data, context.resources.displayMetrics).toInt()
                    startExpandAnimation(this, alertWidth)
                } else {
                    // Without a CTA, the whole view fades in over 167 ms while it moves down to
                    // alert_transition_anim_end_value over 333 ms.
                    val alphaAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f)
                    alphaAnimator.duration = 167;
                    val translateAnimator = ObjectAnimator.ofFloat(
                        this, View.TRANSLATION_Y, 0f,
                        context.resources.getDimensionPixelOffset(R.dimen.alert_transition_anim_end_value)
                            .toFloat()
                    )
                    translateAnimator.duration = 333
                    AnimatorSet().apply {
                        playTogether(alphaAnimator, translateAnimator)
                        interpolator = this@AlohaCustomAlert.interpolator
                        start()
                    }
                }
            }
        } else {
            binding.alertLayout.addOnLayoutChangeListener(AlertLayoutListener(this))
        }
        // Only schedules the TalkBack runnable; the countdown itself is started only through
        // startTimer.
        if (showTimer) {
            if (ViewUtils.isTalkBackOn(context) && binding.tvCta.text.isNotBlank()) {
                val timerAfterDelay = AlertAccessibilityNotifier(this)
                hideRunnable = timerAfterDelay
                postDelayed(timerAfterDelay, TALKBACK_DELAY)
            }
        }

    }

    companion object {
        /**
         * Tick period in milliseconds for the progress bar and its seconds label.
         */
        private const val COUNTDOWN_INTERVAL: Long = 100
        private const val EXPANSION_STROKE: Int = 333
        private const val FADE_DURATION = 167L
        private const val MOVE_DURATION = 250L
        private const val TALKBACK_DELAY: Long = 200

        /**
         * All delays count from the set's start. At 0 the alert fades in for 167 ms; at 167 it
         * widens for 333 ms through AlertResizeListener; at 333 the text fades in for 167 ms and
         * slides for 250 ms. The set's interpolator applies to every child.
         */
        fun startExpandAnimation(alert: AlohaCustomAlert, targetWidth: Int) {
            val translateAnimator = ObjectAnimator.ofFloat(
                alert.binding.tvText, View.TRANSLATION_X, alert.context.resources.getDimensionPixelSize(
                    R.dimen.alert_transition_text_anim_end_value).toFloat(), 1f
            )
            translateAnimator.duration = MOVE_DURATION
            translateAnimator.startDelay = EXPANSION_STROKE.toLong()
            val alphaAnimator = ObjectAnimator.ofFloat(alert.binding.alert, View.ALPHA, 0f, 1f)
            alphaAnimator.duration = FADE_DURATION;
            val valueAnimator = ValueAnimator.ofInt(
                alert.binding.tvCta.width + alert.context.getThemeAttrsDimension(R.attr.spacing_2x).toInt(), targetWidth
            )
            valueAnimator.duration = EXPANSION_STROKE.toLong()
            valueAnimator.startDelay = FADE_DURATION
            val fadeAnimator = ObjectAnimator.ofFloat(alert.binding.tvText, View.ALPHA, 0f, 1f)
            fadeAnimator.duration = FADE_DURATION;
            fadeAnimator.startDelay = EXPANSION_STROKE.toLong()
            // Its start and end values are equal, so it changes no width and only times
            // AlertAnimatorListener, from 333 ms to 666 ms.
            val valueAnimator2 = ValueAnimator.ofInt(
                alert.binding.tvCta.width + alert.context.getThemeAttrsDimension(R.attr.spacing_2x).toInt(), alert.binding.tvCta.width + alert.context.getThemeAttrsDimension(R.attr.spacing_2x).toInt()
            )
            valueAnimator2.duration = EXPANSION_STROKE.toLong()
            valueAnimator2.startDelay = EXPANSION_STROKE.toLong()
            valueAnimator.addUpdateListener(AlertResizeListener(alert))
            val layoutParams = alert.binding.tvText.layoutParams
            // Fixes the text width ahead of time to the space beside the CTA. Using the same
            // numbers, 600 - 200 - 32 gives 368.
            layoutParams.width = alert.binding.alertLayout.width - alert.binding.tvCta.width - alert.context.getThemeAttrsDimension(R.attr.spacing_2x).toInt()
            valueAnimator2.addListener(AlertAnimatorListener(alert, valueAnimator2))
            alert.binding.tvText.setLayoutParams(layoutParams)
            AnimatorSet().apply {
                playTogether(alphaAnimator, valueAnimator, valueAnimator2, translateAnimator, fadeAnimator)
                interpolator = alert.interpolator
                start()
            }
        }
    }
}
