package app.update.ui

import android.view.View

/**
 * On clicking the Snackbar's action, the downloaded update is completed.
 */
class RetryClickListener(val updateActivity: AppUpdateActivity) : View.OnClickListener {
    /**
     * The clicked view is unused; every tap calls completeUpdate again.
     */
    override fun onClick(v: View?) {
        updateActivity.updateController.completeUpdate()
    }
}
