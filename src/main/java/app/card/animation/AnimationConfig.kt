/*
 * Pairs the interpolator settings for upward and downward card movement.
 */
package app.card.animation

data class AnimationConfig(
    val upwards: InterpolatorConfig,
    val downwards: InterpolatorConfig,
)
