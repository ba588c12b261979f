package app.progress

import android.animation.Animator
import com.obvaria.asphalt.aloha.indicator.AlohaProgressBar

/**
 * Restarts the progress bar's animation as soon as a dismiss animation ends.
 */
internal class ProgressDismissListener(private val progressBar: AlohaProgressBar) :
    Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // onAnimationEnd also runs after a cancel, so a cancelled animator triggers the restart
        // too.
        AlohaProgressBar.restartAnimation(progressBar)
    }
}
