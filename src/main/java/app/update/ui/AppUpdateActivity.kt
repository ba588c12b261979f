/*
 * Runs the in-app update flow for any Activity that extends it. An InAppUpdateController, built
 * with a remote-config flag, publishes update availability and install status. Two observers
 * registered in onCreate turn these into a Snackbar or a failure toast, and the resume and destroy
 * lifecycle calls are passed on to the controller. When the update result for request code 117
 * comes back as RESULT_CANCELED or 1, and flexible updates are not allowed, a full-screen card
 * reports the error and closes the app's task stack.
 */
package app.update.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import aloha.card.AlohaCard
import aloha.card.ExpandedCard
import aloha.card.ToastAnimationListener
import app.ui.binding2.IllustrationBinding
import app.common.support.InAppUpdateController
import com.valmelin.android.remoteconfig.di.component.ConfigComponent
import app.remoteconfig.source.RemoteConfigSource
import app.spot.illustration.SpotIllustration
import com.google.android.material.snackbar.Snackbar
import dagger.android.support.DaggerAppCompatActivity
import com.valmelin.android.R

/**
 * Activity which handles In-App updates. On resume it asks the [InAppUpdateController]
 * for the current app's update information from the Play Store.
 */
open class AppUpdateActivity : DaggerAppCompatActivity() {


    /**
     * The cast assumes the application object implements ConfigComponent; if it does not, the
     * first access throws ClassCastException.
     */
    private val remoteConfigComponent: RemoteConfigSource by lazy {
        (applicationContext as ConfigComponent).remoteConfig()
    }

    /**
     * Read once per Activity instance, with false as the default, so a false value makes update
     * failures show the blocking error card.
     */
    private val isFlexibleUpdateAllowed: Boolean by lazy {
        remoteConfigComponent.getBoolean("is_flexible_update_allowed", false)
    }
    /**
     * Public so RetryClickListener can call completeUpdate on it; it is lazy, so onCreate creates
     * it on first use.
     */
    val updateController by lazy {
        InAppUpdateController(this, isFlexibleUpdateAllowed)
    }

    /**
     * The toggle value is ignored: any toggle of the error card closes every activity in this task
     * affinity.
     */
    private val installStateListener = object : ToastAnimationListener {
        override fun onToggle(toggled: Boolean) {
            finishAffinity()
        }
    }

    /**
     * Inflated once and rebound on every failure, so repeated error cards reuse the same view
     * hierarchy.
     */
    private val errorDialogBinding by lazy {
        IllustrationBinding.inflate(layoutInflater)
    }

    /**
     * Keeps the last error card so a later failure can dismiss it before a replacement is shown.
     */
    private var updateManager: AlohaCard? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A true availability value shows the update Snackbar; install statuses are handled by
        // InstallStatusObserver.
        updateController.updateAvailable.observe(this, SnackbarObserver(this))
        updateController.installStatus.observe(this, InstallStatusObserver(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        updateController.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the controller is queried again each time
        // the Activity returns to the foreground.
        updateController.onResume(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 117 is handled here; results for any other request code stop at the
        // super call.
        if (requestCode == 117) {
            // Any other result code, including RESULT_OK, does nothing.
            when (resultCode) {
                RESULT_CANCELED -> { // If the inApp Update was cancelled
                    showErrorDialog()
                }
                1 -> { // If the inApp Update failed
                    showErrorDialog()
                }
                else -> {}
            }
        }
    }

    private fun showErrorDialog() {
        // With flexible updates allowed, failures show nothing here; the card appears only when
        // the flag is false.
        if (!isFlexibleUpdateAllowed) {
            errorDialogBinding.apply {
                title.text = getString(R.string.app_update_error_title)
                description.text = getString(R.string.app_update_error_body)
                button.text = getString(R.string.okay)
                illustration.setIllustration(SpotIllustration.BUSINESS_SPOT_HERO_NEW_UPDATE)
                button.setOnClickListener {
                    finishAffinity()
                }
            }
            // The previous card is dismissed first so two error cards are never stacked over the
            // content view.
            updateManager?.dismiss()
            updateManager = AlohaCard(
                ExpandedCard(
                    errorDialogBinding.root,
                    parentView = findViewById<ViewGroup>(android.R.id.content),
                ),
            ).apply {
                if (isShown()) {
                    dismiss()
                }
                // The listener is set before show, so any toggle of the visible card finishes the
                // task.
                listener = installStateListener
                show()
            }
        }
    }

    companion object {
        const val NO_FLAGS = 0

        /**
         * Shows an indefinite Snackbar telling about the in-app update, with an action
         * handled by [RetryClickListener].
         */
        fun showUpdateSnackbar(activity: AppUpdateActivity) {
            // Indefinite length keeps the prompt on screen until its action is tapped or it is
            // dismissed.
            val root = Snackbar.make(
                activity.findViewById<View>(android.R.id.content),
                activity.getString(com.valmelin.android.R.string.in_app_update_popup_text),
                Snackbar.LENGTH_INDEFINITE,
            )
            root.view.setBackgroundColor(ContextCompat.getColor(activity, com.valmelin.android.R.color.aloha_alpha_black_start))
            root.setActionTextColor(ContextCompat.getColor(activity, com.valmelin.android.R.color.goplay_pink_base_color))
            root.setAction(activity.getString(com.valmelin.android.R.string.in_app_update_button_text), RetryClickListener(activity))
            root.show()
        }
    }
}
