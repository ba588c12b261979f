package app.progress

import android.animation.ValueAnimator
import com.obvaria.asphalt.aloha.indicator.AlohaShimmer

/**
 * Moves the shimmer gradient on each frame, using the view's current width and the animator's
 * Float value, then redraws.
 */
internal class ShimmerUpdateListener(
    private val shimmer: AlohaShimmer
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        shimmer.updateGradient(shimmer.width, animation.animatedValue as Float)
        shimmer.invalidate()
    }
}
