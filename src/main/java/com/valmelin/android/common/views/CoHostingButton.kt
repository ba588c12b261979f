/*
 * Shows a label and, in the invited state, a progress indicator inside a horizontal layout whose
 * background gets an extra drawable state per button state. Setting `state` first refreshes the
 * drawable state, which goes through `onCreateDrawableState`, and then toggles the child views.
 * The state is saved in a Bundle next to the parent's own saved state, so it survives recreation.
 * A click plays a short shrink-and-return scale animation before the normal click handling runs.
 */
package com.valmelin.android.common.views

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import app.ui.binding4.ProgressViewBinding
import ui.views.ScaleAnimatorListener
import com.valmelin.android.R

@SuppressLint("ClickableViewAccessibility")
class CoHostingButton @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    internal var countDownTimer: CountDownTimer? = null

    enum class ButtonState {
        Idle, Invited, Joined
    }

    internal val binding: ProgressViewBinding

    /**
     * The setter runs even when the same value is assigned again, so the background and child
     * views are always re-synced.
     */
    var state: ButtonState = ButtonState.Idle
        set(value) {
            field = value
            refreshDrawableState()
            updateStateViews()
        }

    init {
        binding = ProgressViewBinding.inflate(LayoutInflater.from(context), this)
        // 28dp is converted through `dpToPx`, so at density 2.0 the minimum height is 56px.
        minimumHeight = dpToPx(28)
        val horizontalPadding = dpToPx(12)
        // Only the horizontal padding is replaced; the top and bottom padding keep whatever the
        // XML attributes gave.
        setPadding(
            horizontalPadding,
            paddingTop,
            horizontalPadding,
            paddingBottom
        )
        background = context.getDrawable(R.drawable.co_hosting_button)
        orientation = HORIZONTAL
        // The property initializer does not run the setter, so the Idle views have to be applied
        // here explicitly.
        updateStateViews()
    }

    /**
     * This rounds to the nearest pixel: 12dp at density 1.5 gives 18.0 + 0.5, which truncates to
     * 18, and at density 2.625 gives 31.5 + 0.5, which becomes 32.
     */
    private fun dpToPx(dp: Int): Int {
        val density = resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    private fun updateStateViews() {
        when (state) {
            ButtonState.Idle -> {
                binding.progressContainer.visibility = View.GONE
                binding.label.isEnabled = true
            }

            ButtonState.Invited -> {
                binding.progressContainer.visibility = View.VISIBLE
                binding.label.isEnabled = false
            }

            ButtonState.Joined -> {
                binding.progressContainer.visibility = View.GONE
                binding.label.isEnabled = false
            }
        }
    }

    /**
     * `max` and `progress` only pass through to the progress bar, so neither is included in the
     * saved instance state.
     */
    var max: Int
        get() = binding.progressBar.max
        set(value) {
            binding.progressBar.max = value
        }

    var progress: Int
        get() = binding.progressBar.progress
        set(value) {
            binding.progressBar.progress = value
        }

    var text: CharSequence
        get() = binding.label.text
        set(value) {
            binding.label.text = value
        }

    /**
     * One extra slot is reserved for the single custom state, and only for the non-Idle states,
     * which return the base array plus one merged attribute.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        if (state == ButtonState.Idle) {
            return super.onCreateDrawableState(extraSpace)
        }
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        when (state) {
            ButtonState.Invited -> {
                mergeDrawableStates(drawableState, intArrayOf(R.attr.state_co_hosting_invited))
            }

            ButtonState.Joined -> {
                mergeDrawableStates(drawableState, intArrayOf(R.attr.state_co_hosting_joined))
            }

            // This branch is never reached because of the early return above, but it keeps the
            // `when` exhaustive.
            ButtonState.Idle -> Unit
        }

        return drawableState
    }

    /**
     * This expects the Bundle built by `onSaveInstanceState`. Any other parcelable makes the
     * parent receive null and the state fall back to Idle. Assigning `state` runs its setter, so
     * the views update.
     */
    public override fun onRestoreInstanceState(parcelable: Parcelable?) {
        val bundle = parcelable as? Bundle
        super.onRestoreInstanceState(bundle?.getParcelable<Parcelable>(KEY_VIEW))
        state = (bundle?.getSerializable(KEY_STATE) as? ButtonState) ?: ButtonState.Idle
    }

    /**
     * The parent's state is nested under `KEY_VIEW`, and the enum value is stored as a
     * Serializable.
     */
    public override fun onSaveInstanceState(): Parcelable? {
        return bundleOf(
            KEY_VIEW to super.onSaveInstanceState(),
            KEY_STATE to state
        )
    }

    /**
     * The animation goes from the current `scaleX` down to 0.9 and back to 1 over 250ms.
     * `super.performClick` runs right away and does not wait for the animation.
     */
    override fun performClick(): Boolean {
        val animator = ValueAnimator.ofFloat(scaleX, 0.9f, 1f)
        animator.duration = 250L
        animator.addUpdateListener(ScaleAnimatorListener(this))
        animator.start()
        return super.performClick()
    }

    var onInviteTimerTimeout: (() -> Unit)? = null

    companion object {

        private const val KEY_VIEW = "CoHostingButton_ViewKey"
        private const val KEY_STATE = "CoHostingButton_StateKey"
    }
}
