/*
 * Turns install status values into UI: 5 posts an UpdateFailedToast on the UI thread, 2 shows the
 * update Snackbar.
 */
package app.update.ui

import androidx.lifecycle.Observer

/**
 * Class for observer which observes the install status
 */
class InstallStatusObserver<T>(val activity: AppUpdateActivity) : Observer<T> {
    override fun onChanged(it: T) {
        // A null or any other status falls to else and does nothing.
        when (it as Int?) {

            5 -> {
                activity.runOnUiThread(UpdateFailedToast(this))
            }

            2 -> {
                AppUpdateActivity.showUpdateSnackbar(activity)
            }

            else -> {
            }
        }
    }
}
