package app.view.ext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Sets a view to the given visibility, such as GONE or INVISIBLE, once an animator ends.
 */
internal class HideOnAnimationEndListener(private val view: View, private val visibility: Int) :
    AnimatorListenerAdapter() {

    /**
     * This also runs after a cancel, so the view ends up hidden either way.
     */
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.visibility = visibility
    }

}
