/*
 * Frame listener for springTo: moves the card so its top equals the spring value, truncated to an
 * int, and reports that same int.
 */
package app.card.animation

import androidx.core.view.ViewCompat
import androidx.dynamicanimation.animation.DynamicAnimation

internal class SpringUpdateListener(
    private val host: CardAnimator,
    startValue: Float,
    startVelocity: Float,
    private val onUpdate: (Int) -> Unit,
    private val onEnd: () -> Unit,
) : DynamicAnimation.OnAnimationUpdateListener {

    override fun onAnimationUpdate(animation: DynamicAnimation<*>, value: Float, velocity: Float) {
        // toInt truncates toward zero, so 299.8 becomes 299.
        ViewCompat.offsetTopAndBottom(host.cardLayout, value.toInt() - host.cardLayout.top)
        onUpdate.invoke(value.toInt())
    }
}
