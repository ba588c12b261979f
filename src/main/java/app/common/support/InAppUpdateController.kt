package app.common.support

import android.annotation.SuppressLint
import android.app.Activity
import android.content.IntentSender
import androidx.lifecycle.MutableLiveData
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import timber.log.Timber

/**
 * Starts Play in-app updates for [activity] and publishes the install progress.
 */
class InAppUpdateController(
    val activity: Activity,
    val flexibleUpdate: Boolean,
) : InstallStateUpdatedListener {

    val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
    val updateAvailable = MutableLiveData<Boolean>()
    val installStatus = MutableLiveData<Int>()

    init {
        appUpdateManager.registerListener(this)
        appUpdateManager.appUpdateInfo
                .addOnSuccessListener(FlexibleUpdateListener(this))
    }

    // Maps the Play install state to the app's own status codes
    @SuppressLint("SwitchIntDef")
    override fun onStateUpdate(state: InstallState) {
        when (state.installStatus()) {
            InstallStatus.PENDING -> installStatus.postValue(0)
            InstallStatus.DOWNLOADING -> installStatus.postValue(1)
            InstallStatus.INSTALLING -> installStatus.postValue(3)
            InstallStatus.INSTALLED -> installStatus.postValue(4)
            InstallStatus.DOWNLOADED -> installStatus.postValue(2)
            InstallStatus.FAILED -> installStatus.postValue(5)
            InstallStatus.CANCELED -> installStatus.postValue(6)
        }
    }

    fun startFlexibleUpdate(appUpdateInfo: AppUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    activity,
                    117)
        } catch (e: IntentSender.SendIntentException) {
            Timber.d(e, "Error in requestFlexibleUpdate")
            installStatus.postValue(5)
        }
    }

    /**
     * Asks Play for the current update state: a downloaded update is announced, and an immediate
     * update already running is brought back to the front.
     */
    fun onResume(activity: Activity) {
        appUpdateManager.appUpdateInfo
                .addOnSuccessListener(UpdateAvailableListener(this))
    }

    fun onDestroy() {
        appUpdateManager.unregisterListener(this)
    }

    /**
     * Installs a downloaded flexible update, which restarts the app.
     */
    fun completeUpdate() {
        appUpdateManager.completeUpdate()
    }

    companion object
}
