package app.view.ext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Makes a view visible as its animator starts, so an entering animation shows from its first
 * frame.
 */
internal class ShowOnAnimationStartListener(
    private val view: View
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        view.visibility = View.VISIBLE
    }

}
