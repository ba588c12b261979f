package app.card.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import kotlin.jvm.internal.Ref

internal class CardAnimator(
    val cardLayout: View,
    private val animationConfig: AnimationConfig,
) {

    fun animateTo(
        from: Int,
        to: Int,
        duration: Long,
        doOnStart: () -> Unit,
        doOnEnd: () -> Unit,
        doOnUpdate: (Int) -> Unit,
    ) {
        // Receives each animated value from CardTranslationListener.
        val position = Ref.IntRef()
        ValueAnimator.ofInt(from, to).apply {
            this.duration = duration
            // from > to means moving up the screen, so the upwards interpolator applies.
            interpolator = if (from - to > 0) {
                animationConfig.upwards.interpolator
            } else animationConfig.downwards.interpolator
            addUpdateListener(CardTranslationListener(this@CardAnimator, duration, from, to, position, doOnUpdate))
            // Each listener gets both callbacks but runs only one: start here, end in EndListener.
            addListener(StartListener(doOnStart, doOnEnd))
            addListener(EndListener(doOnStart, doOnEnd))
            start()
        }
    }

    class StartListener(private val onStart: () -> Unit, private val onEnd: () -> Unit) : Animator.AnimatorListener {

        override fun onAnimationStart(animator: Animator) {
            onStart.invoke()
        }

        override fun onAnimationRepeat(animator: Animator) = Unit
        override fun onAnimationEnd(animator: Animator) = Unit
        override fun onAnimationCancel(animator: Animator) = Unit
    }

    class EndListener(private val onStart: () -> Unit, private val onEnd: () -> Unit) : Animator.AnimatorListener {
        /**
         * Android also calls onAnimationEnd after a cancel, so doOnEnd runs for cancelled
         * animations too.
         */
        override fun onAnimationEnd(animator: Animator) {
            onEnd.invoke()
        }

        override fun onAnimationRepeat(animator: Animator) = Unit
        override fun onAnimationCancel(animator: Animator) = Unit
        override fun onAnimationStart(animator: Animator) = Unit
    }
}
