/*
 * Adapts a ToastAnimationListener so that a toggle navigates the given fragment up its navigation
 * stack; every other callback is left empty.
 */
package app.dalvelio.info

import aloha.card.ToastAnimationListener
import com.valmelin.android.home.presentation.dalvelio.info.DalveLioInfoFragment
import androidx.navigation.fragment.findNavController

class BackCallbacks(private val fragment: DalveLioInfoFragment) : ToastAnimationListener {
    /**
     * The flag is ignored, so either value navigates up.
     */
    override fun onToggle(b: Boolean) {
        fragment.findNavController().navigateUp()
    }

    override fun onVisibilityChanged(visible: Boolean) {}

    override fun onKeyframe(keyframeIndex: Int, fraction: Float) {}

    override fun onProgress(fraction: Float) {}

    override fun onStep(keyframeIndex: Int, fraction: Float) {}

    override fun onFinish() {}

}
