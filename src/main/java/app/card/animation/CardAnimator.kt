/*
 * Moves the card view vertically, either with a timed ValueAnimator or with a physics spring. On
 * each frame, both paths shift the view by the difference between the animated top and its current
 * top, then pass the new top to the caller's update callback. Start and end events reach the
 * caller through separate listener objects. The interpolator and its direction come from the
 * AnimationConfig.
 */
package app.card.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import kotlin.jvm.internal.Ref

internal class CardAnimator(
    val cardLayout: View,
    private val animationConfig: AnimationConfig,
) {

    /**
     * CardTranslationListener moves the view and writes each value into the local position ref.
     * ValueAnimator also calls onAnimationEnd after a cancel, so doOnEnd runs in that case too.
     */
    fun animateTo(
        from: Int,
        to: Int,
        duration: Long,
        doOnStart: () -> Unit,
        doOnEnd: () -> Unit,
        doOnUpdate: (Int) -> Unit,
    ) {
        val position = Ref.IntRef()
        ValueAnimator.ofInt(from, to).apply {
            this.duration = duration
            // A positive from - to means the top is decreasing, so the card moves up: 800 to 300
            // gives 500 and picks the upwards interpolator, while 300 to 800, or equal ends, pick
            // the downwards one.
            interpolator = if (from - to > 0) {
                animationConfig.upwards.interpolator
            } else animationConfig.downwards.interpolator
            addUpdateListener(CardTranslationListener(this@CardAnimator, duration, from, to, position, doOnUpdate))
            addListener(StartListener(doOnStart, doOnEnd))
            addListener(EndListener(doOnStart, doOnEnd))
            start()
        }
    }

    /**
     * Springs the card from one top to the other; doOnUpdate hears each top, doOnEnd the end
     * unless the spring is cancelled.
     */
    fun springTo(
        target: Int,
        from: Int,
        doOnUpdate: (Int) -> Unit,
        doOnEnd: () -> Unit,
    ) {
        // The property only stores the spring's value; SpringUpdateListener moves the view itself.
        val property = CardOffsetProperty("cardOffset")
        SpringAnimation<Any>(cardLayout, property, target.toFloat()).apply {
            setStartValue(from.toFloat())
            // Low-bouncy damping lets the card overshoot the target slightly before it settles, so
            // doOnUpdate can see tops past the target.
            spring.dampingRatio = SpringForce.DAMPING_RATIO_LOW_BOUNCY
            spring.stiffness = SpringForce.STIFFNESS_MEDIUM
            addUpdateListener(SpringUpdateListener(this@CardAnimator, from.toFloat(), 0f, doOnUpdate, doOnEnd))
            addEndListener(SpringEndListener(this@CardAnimator, from.toFloat(), 0f, doOnUpdate, doOnEnd))
            start()
        }
    }

    /**
     * Forwards only the start event; all other events are ignored.
     */
    class StartListener(private val onStart: () -> Unit, private val onEnd: () -> Unit) : Animator.AnimatorListener {

        override fun onAnimationStart(animator: Animator) {
            onStart.invoke()
        }

        override fun onAnimationRepeat(animator: Animator) = Unit
        override fun onAnimationEnd(animator: Animator) = Unit
        override fun onAnimationCancel(animator: Animator) = Unit
    }

    /**
     * Forwards only the end event, to onEnd.
     */
    class EndListener(private val onStart: () -> Unit, private val onEnd: () -> Unit) : Animator.AnimatorListener {
        override fun onAnimationEnd(animator: Animator) {
            onEnd.invoke()
        }

        override fun onAnimationRepeat(animator: Animator) = Unit
        override fun onAnimationCancel(animator: Animator) = Unit
        override fun onAnimationStart(animator: Animator) = Unit
    }
}
