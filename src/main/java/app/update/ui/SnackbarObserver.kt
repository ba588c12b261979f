package app.update.ui

import p0.r.x

/**
 * Class for observer which observes whether an update is available or not
 */
class SnackbarObserver<T>(val activity: AppUpdateActivity) : x<T> {
    override fun a(it: T) {
        // Null and false do nothing; a value that is not Boolean throws here.
        if (it as Boolean? == true) {
            AppUpdateActivity.showUpdateSnackbar(activity)
        }
    }
}
