/*
 * Toast animation listener for a report fragment. Any toggle, whatever its value, navigates back
 * up. The progress, finish, keyframe, visibility and step callbacks do nothing.
 */
package app.dalvelio.reports.pager.observers

import aloha.card.ToastAnimationListener
import androidx.navigation.fragment.findNavController

class ReportRefreshListener(private val fragment: ReportFragment) : ToastAnimationListener {
    override fun onToggle(toggle: Boolean) {
        fragment.findNavController().navigateUp()
    }

    override fun onProgress(progress: Float) {
    }

    override fun onFinish() {
    }

    override fun onKeyframe(index: Int, progress: Float) {
    }

    override fun onVisibilityChanged(visible: Boolean) {
    }

    override fun onStep(index: Int, progress: Float) {
    }
}
