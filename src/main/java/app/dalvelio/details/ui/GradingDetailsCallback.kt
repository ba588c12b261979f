package app.dalvelio.details.ui

import aloha.card.ToastAnimationListener
import com.valmelin.android.home.presentation.dalvelio.details.DalveLioDetailsFragment
import p0.h.b.f

class GradingDetailsCallback(
    private val fragment: DalveLioDetailsFragment,
) : ToastAnimationListener {
    /**
     * Only the toggle does anything; the progress, visibility, step, keyframe and finish callbacks
     * are left empty.
     */
    override fun onToggle(isOn: Boolean) {
        f.F(fragment).h()
    }

    override fun onProgress(progress: Float) {}
    override fun onVisibilityChanged(isVisible: Boolean) {}
    override fun onStep(step: Int, progress: Float) {}
    override fun onKeyframe(index: Int, progress: Float) {}
    override fun onFinish() {}
}
