/*
 * Callback that asks the streaming view model to hide the controls.
 */
package app.di.providers

import com.valmelin.android.streaming.ui.StreamingActivity

class HideControlsCallback(private val activity: StreamingActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.updateControlVisibility(false)
    }
}
