/*
 * Builds, but does not start, a 100 ms linear animator that writes each animated int into the
 * drawable's alpha. Drawable treats alpha as a value from 0 to 255.
 */
package app.card.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator

class DrawableAlphaAnimator(
    private val drawable: Drawable,
) {
    fun createAlphaAnimator(from: Int, to: Int): Animator =
        ValueAnimator.ofInt(from, to).apply {
            duration = 100L
            interpolator = LinearInterpolator()
            addUpdateListener {
                drawable.alpha = it.animatedValue as Int
            }
        }
}
