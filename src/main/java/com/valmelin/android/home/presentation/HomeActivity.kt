package com.valmelin.android.home.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import aloha.card.AlohaCard
import aloha.card.ExpandedCard
import analytics.events.EventListener
import app.datastore.HomeActivityViewModel
import app.datastore.HomeStateObserver
import app.datastore.requestPostEventReport
import app.di.viewmodel.MapViewModelFactory
import app.navigation.intent.IntentNavigator
import app.navigation.key.IntentKey
import app.navigation.key.IntentResolver
import app.permissiondialog.PermissionDeniedDialogView
import app.permissiondialog.callback.PermissionDialogCallbackImpl
import app.spot.illustration.SpotIllustration
import app.ui.binding.FragmentHostBinding
import app.ui.dialog.CommonErrorDialogView
import com.valmelin.android.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import kotlinx.coroutines.launch
import postevent.stats.PostEventStatisticsView

/**
 * Host of the home screens: a NavHost for home_navigation that starts on the event list, and a
 * container above it where every dialog card of the home screens is shown.
 */
class HomeActivity : DaggerAppCompatActivity() {

    /**
     * The injector the home fragments are injected through (AppComponent.HomeActivityInjector).
     */
    @Inject
    lateinit var activityInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var intentNavigator: IntentNavigator

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    @Inject
    lateinit var valmeLinEventsTracker: EventListener

    /**
     * Activity-scoped, so the home fragments that ask for it by activityViewModels share the
     * loaded profile.
     */
    val viewModel: HomeActivityViewModel by viewModels { viewModelFactory }

    lateinit var binding: FragmentHostBinding

    /**
     * The post-event report card and its view, kept so that the report's data fills the card
     * already shown.
     */
    @JvmField
    internal var card: AlohaCard? = null

    var postEventStatsView: PostEventStatisticsView? = null

    /**
     * Shared by the permission dialogs; showPermissionDialog points its session at the shown card.
     */
    val permissionDialogCallback = PermissionDialogCallbackImpl()

    /**
     * The dialog card on screen, if any; a new dialog replaces it.
     */
    private var dialog: AlohaCard? = null

    override fun androidInjector(): AndroidInjector<Any> = activityInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects the fields above before the NavHost creates the first fragment.
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_home, null) as ConstraintLayout
        binding = FragmentHostBinding(
            root,
            root.findViewById<FrameLayout>(R.id.dialog_container_layout),
            root.findViewById(R.id.home_nav_host_fragment)
        )
        setContentView(binding.root)

        viewModel.profileErrorLiveData.observe(this, HomeStateObserver(this))
        viewModel.queryProfile()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the stream that EventDetailsFragment started: the report of that event is
        // shown, and the details screen reloads.
        if (requestCode == STREAMING_REQUEST_CODE) {
            lifecycleScope.launch {
                requestPostEventReport(this@HomeActivity, viewModel.pendingTabLabel, viewModel.pendingTabText)
            }
            viewModel.shownEvent.postValue(true)
        }
    }

    fun showErrorDialog(
        title: String,
        message: String,
        illustration: SpotIllustration,
        primaryButtonAction: (() -> Unit)? = null
    ) {
        showErrorBottomSheet(title, message, illustration, primaryButtonAction ?: {}, getString(R.string.okay))
    }

    /**
     * The create/edit form's name for showErrorDialog.
     */
    fun showErrorView(title: String, desc: String, illustration: SpotIllustration, actionForErrorView: () -> Unit) =
        showErrorDialog(title, desc, illustration, actionForErrorView)

    /**
     * The profile errors' name for showErrorDialog.
     */
    fun showDialog(title: String, message: String, illustration: SpotIllustration, okCallback: (() -> Unit)?) =
        showErrorDialog(title, message, illustration, okCallback)

    /**
     * The CTA closes the card, then runs onCtaClick; with dismissOnCtaClick false the card stays
     * open while the action runs.
     */
    fun showErrorBottomSheet(
        title: String,
        description: CharSequence,
        illustration: SpotIllustration,
        onCtaClick: () -> Unit = {},
        ctaText: String = "",
        dismissOnCtaClick: Boolean = true
    ) {
        val errorView = CommonErrorDialogView(this).apply {
            setContent(title, description, illustration, ctaText)
            setCTAClickListener {
                if (dismissOnCtaClick) dismissDialog()
                onCtaClick()
            }
        }
        showCard(errorView)
    }

    fun showPerformerKickedDialog(positiveButtonCallback: (() -> Unit)? = null) {
        showErrorDialog(
            getString(R.string.performer_kicked_title),
            getString(R.string.performer_kicked_desc),
            SpotIllustration.PAY_SPOT_DEVICE_LOGOUT,
            positiveButtonCallback
        )
    }

    fun showDefaultErrorView(onFailedCancel: () -> Unit) {
        showErrorDialog(
            getString(R.string.default_error_title),
            getString(R.string.default_error_body),
            SpotIllustration.PLAY_SPOT_HERO_SOMETHING_WENT_WRONG,
            onFailedCancel
        )
    }

    /**
     * The event details' name for the performer-kicked dialog.
     */
    fun showBannedDialog(primaryButtonAction: () -> Unit) = showPerformerKickedDialog(primaryButtonAction)

    fun showPermissionDialog(permissionDeniedDialog: PermissionDeniedDialogView) {
        showCard(permissionDeniedDialog)
        permissionDialogCallback.session = dialog
    }

    /**
     * Signs out: the authentication screen is opened with the logout flag and home is closed.
     */
    fun goToAuthActivity() {
        dismissDialog()
        startActivity(intentNavigator.createIntent(this, IntentKey.AuthenticationActivityKey(true)))
        finish()
    }

    /**
     * The other names the sign-out is called by (session expired dialogs).
     */
    fun onSessionExpired() = goToAuthActivity()

    fun refresh() = goToAuthActivity()

    private fun showCard(view: View) {
        dismissDialog()
        dialog = AlohaCard(ExpandedCard(view, binding.dialogContainerLayout as ViewGroup)).also { it.show() }
    }

    private fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }

    companion object : IntentResolver<IntentKey> {
        /**
         * Request code of the stream started from the event details.
         */
        const val STREAMING_REQUEST_CODE = 10

        override fun resolve(context: Context, intentKey: IntentKey): Intent {
            return Intent(context, HomeActivity::class.java)
        }
    }
}
