package app.progress

import android.animation.Animator
import com.obvaria.asphalt.aloha.indicator.AlohaProgressBar

/**
 * Stamps the progress bar's lastUpdateTime at animation start so ProgressCompletionListener can
 * measure elapsed time on end.
 */
internal class ProgressStartTimeListener(private val progressBar: AlohaProgressBar) :
    Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {
        // This is wall-clock time, compared later against another System.currentTimeMillis
        // reading.
        progressBar.lastUpdateTime = System.currentTimeMillis()
    }
}
