/*
 * Plays a pop-in entrance on a view: it grows from nothing to just past full size while fading in,
 * then settles back to full size.
 */
package app.card.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.util.Property
import android.view.View
import android.view.animation.LinearInterpolator

internal class CardEntranceAnimation {

    fun playEntrance(view: View) {
        // Alpha is set to zero first so the view stays invisible until the delayed fade begins.
        view.alpha = 0f
        AnimatorSet().apply {
            playTogether(
                createScaleAnimator(view, View.SCALE_X, 0f, 1.1f),
                createScaleAnimator(view, View.SCALE_Y, 0f, 1.1f)
            )
            duration = 250
            interpolator = LinearInterpolator()
        }.let { first ->
            AnimatorSet().apply {
                playTogether(
                    createScaleAnimator(view, View.SCALE_X, 1f),
                    createScaleAnimator(view, View.SCALE_Y, 1f)
                )
                duration = 83
                interpolator = LinearInterpolator()
            }.let { second ->
                AnimatorSet().apply {
                    // The fade runs from 100 ms to 250 ms, alongside the scale-up. This set has no
                    // duration of its own, so each child keeps its own timing.
                    playTogether(ObjectAnimator.ofFloat(view, View.ALPHA, 1f).apply {
                        startDelay = 100
                        duration = 150
                        interpolator = LinearInterpolator()
                    }.apply {
                        duration = 150
                        startDelay = 100
                    }, first)
                }.let { third ->
                    AnimatorSet().apply {
                        // Plays the 250 ms grow-and-fade phase, then the 83 ms settle, for about
                        // 333 ms in all.
                        playSequentially(third, second)
                        start()
                    }
                }
            }
        }
    }

    /**
     * Given one value, the animator starts from the property's current value, so the settle phase
     * runs from 1.1 to 1.
     */
    fun createScaleAnimator(view: View, property: Property<View, Float>, vararg values: Float): Animator =
        ObjectAnimator.ofFloat(view, property, *values)
}
