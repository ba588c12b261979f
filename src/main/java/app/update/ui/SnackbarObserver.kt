package app.update.ui

import androidx.lifecycle.Observer

/**
 * Class for observer which observes whether an update is available or not
 */
class SnackbarObserver<T>(val activity: AppUpdateActivity) : Observer<T> {
    override fun onChanged(it: T) {
        // Null and false do nothing; a value that is not Boolean throws here.
        if (it as Boolean? == true) {
            AppUpdateActivity.showUpdateSnackbar(activity)
        }
    }
}
