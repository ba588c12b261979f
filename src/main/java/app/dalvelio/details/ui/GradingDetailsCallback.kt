/*
 * Reacts to the toast animation callbacks only on a toggle, when it navigates the details fragment
 * up one level. Every other callback is empty.
 */
package app.dalvelio.details.ui

import aloha.card.ToastAnimationListener
import com.valmelin.android.home.presentation.dalvelio.details.DalveLioDetailsFragment
import androidx.navigation.fragment.findNavController

class GradingDetailsCallback(
    private val fragment: DalveLioDetailsFragment,
) : ToastAnimationListener {
    /**
     * Both true and false take the same navigate-up path.
     */
    override fun onToggle(isOn: Boolean) {
        fragment.findNavController().navigateUp()
    }

    override fun onProgress(progress: Float) {}
    override fun onVisibilityChanged(isVisible: Boolean) {}
    override fun onStep(step: Int, progress: Float) {}
    override fun onKeyframe(index: Int, progress: Float) {}
    override fun onFinish() {}
}
