/*
 * Interpolator and duration-per-pixel factor for one movement direction.
 */
package app.card.animation

import android.view.animation.Interpolator

class InterpolatorConfig(
    val interpolator: Interpolator,
    val durationFactor: Float,
)
