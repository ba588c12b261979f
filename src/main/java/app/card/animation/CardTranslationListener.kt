/*
 * Frame listener for CardAnimator's int animator: records each value in the shared ref, moves the
 * card's top to it, then reports it.
 */
package app.card.animation

import android.animation.ValueAnimator
import androidx.core.view.ViewCompat
import kotlin.jvm.internal.Ref

class CardTranslationListener internal constructor(
    private val host: CardAnimator,
    duration: Long,
    from: Int,
    to: Int,
    private val position: Ref.IntRef,
    private val listener: (Int) -> Unit,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The cast needs an animator built with ofInt.
        position.element = animator.animatedValue as Int
        // offsetTopAndBottom shifts the view by a delta, so subtracting the current top puts the
        // top exactly on the animated value.
        ViewCompat.offsetTopAndBottom(host.cardLayout, position.element - host.cardLayout.top)
        listener.invoke(position.element)
    }
}
