package app.progress

import android.animation.ValueAnimator
import com.obvaria.asphalt.aloha.indicator.AlohaProgressBar

/**
 * Drives the progress bar's start position from a running animator and requests a redraw on each
 * frame.
 */
internal class ProgressAnimationUpdateListener(private val progressBar: AlohaProgressBar) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // The animator must produce Float values; toInt truncates, so 42.9 becomes 42.
        progressBar.startProgress = (valueAnimator.animatedValue as Float).toInt()
        // postInvalidate is used here instead of invalidate because it may be called off the UI
        // thread.
        progressBar.postInvalidate()
    }
}
