package app.progress

import android.animation.ValueAnimator
import com.obvaria.asphalt.aloha.indicator.AlohaProgressBar

/**
 * Redraws the progress bar on every frame of an animator without changing its state.
 */
internal class ProgressInvalidateListener(private val progressBar: AlohaProgressBar) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        progressBar.postInvalidate()
    }
}
