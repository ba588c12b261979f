/*
 * Adapts Animation.AnimationListener to three optional lambdas. Each event calls its lambda, if
 * one is set, with the animation given at construction rather than the one passed in by the
 * framework.
 */
package app.ui.animation

import android.view.animation.Animation

class AnimationCallbackListener(
    val animation: Animation,
    val repeatCallback: ((Animation) -> Unit)?,
    val endCallback: ((Animation) -> Unit)?,
    val startCallback: ((Animation) -> Unit)?,
) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation?) {
        repeatCallback?.invoke(this.animation)
    }

    override fun onAnimationEnd(animation: Animation?) {
        endCallback?.invoke(this.animation)
    }

    override fun onAnimationStart(animation: Animation?) {
        startCallback?.invoke(this.animation)
    }

}
