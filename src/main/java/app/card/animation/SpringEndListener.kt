/*
 * Spring end listener that runs onEnd only when the spring settles on its own; a cancelled spring
 * ends with no callback.
 */
package app.card.animation

import androidx.dynamicanimation.animation.DynamicAnimation

internal class SpringEndListener(
    host: CardAnimator,
    startValue: Float,
    startVelocity: Float,
    private val onUpdate: (Int) -> Unit,
    private val onEnd: () -> Unit,
) : DynamicAnimation.OnAnimationEndListener {
    override fun onAnimationEnd(
        animation: DynamicAnimation<*>,
        canceled: Boolean,
        value: Float,
        velocity: Float,
    ) {
        if (canceled) return
        onEnd.invoke()
    }
}
