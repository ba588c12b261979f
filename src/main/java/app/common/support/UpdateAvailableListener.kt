/*
 * Handles the update info that InAppUpdateController.onResume fetches. A downloaded update posts
 * true to updateAvailable, an update already in progress resumes through startFlexibleUpdate, and
 * any other state is ignored.
 */
package app.common.support

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.OnSuccessListener

internal class UpdateAvailableListener(
    private val controller: InAppUpdateController
) : OnSuccessListener<AppUpdateInfo> {

    override fun onSuccess(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            controller.updateAvailable.postValue(true)
        } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            controller.startFlexibleUpdate(appUpdateInfo)
        }
    }
}
