/*
 * Receives the update info requested when InAppUpdateController is built. If an update is
 * available, it starts the Play update flow on the controller's activity; otherwise nothing
 * happens.
 */
package app.common.support

import android.content.IntentSender
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.OnSuccessListener
import timber.log.Timber

internal class FlexibleUpdateListener(
    private val controller: InAppUpdateController
) : OnSuccessListener<AppUpdateInfo> {

    override fun onSuccess(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            // With flexibleUpdate set, the FLEXIBLE flow starts here. Otherwise the controller's
            // startFlexibleUpdate runs, and that starts the IMMEDIATE flow.
            if (controller.flexibleUpdate) {
                controller.let {
                    try {
                        it.appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.FLEXIBLE,
                                it.activity,
                                117)
                    } catch (e: IntentSender.SendIntentException) {
                        Timber.d(e, "Error in requestFlexibleUpdate")
                        // Status 5 is the code that onStateUpdate posts for FAILED.
                        it.installStatus.postValue(5)
                    }
                }
            } else {
                controller.startFlexibleUpdate(appUpdateInfo)
            }
        }
    }
}
