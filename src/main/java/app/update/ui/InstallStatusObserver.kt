package app.update.ui

import p0.r.x

/**
 * Class for observer which observes the install status
 */
class InstallStatusObserver<T>(val activity: AppUpdateActivity) : x<T> {
    override fun a(it: T) {
        // Null and unlisted codes do nothing; a value that is not Int throws.
        when (it as Int?) {

            5 -> {
                // runOnUiThread runs at once if already on the main thread, otherwise it posts.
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
