package app.update.ui

import aloha.card.showToast
import e.c.a.a.toast.ToastDuration
import com.valmelin.android.R

/**
 * Runnable which activates a Toast indicating App Update has failed when executed on the UI thread
 */
class UpdateFailedToast(private val owner: InstallStatusObserver<*>) : Runnable {
    /**
     * The activity is read through the observer each run, and showToast must run on the UI thread.
     */
    override fun run() {
        owner.activity.showToast(
            ToastDuration.SHORT,
            message = owner.activity.getString(R.string.app_update_failed),
        )
    }
}
