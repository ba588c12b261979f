/*
 * Turns authentication and profile failures into full-screen error cards inside the host activity,
 * each with an illustration, a title, a body and one action button. showAuthError,
 * showProfileError and showNetworkError choose strings and a button action, then pass them to one
 * of two builders, a large layout and a small one. Both builders inflate a layout, bind the text,
 * close any card still on screen and store the new AlohaCard in the one shared field.
 * dismissErrorDialog reads that same field, so at most one card is tracked at a time and only the
 * most recent one can be dismissed through this class.
 */
package app.error.dialog

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.NavController
import app.auth.error.AuthError
import app.navigation.intent.IntentNavigator
import com.valmelin.android.remoteconfig.di.component.ConfigComponent
import app.spot.illustration.SpotIllustration
import app.ui.binding.ErrorDialogSmallBinding
import app.ui.binding2.IllustrationBinding
import aloha.card.AlohaCard
import aloha.card.ExpandedCard
import aloha.card.ToastAnimationListener
import com.valmelin.android.R
import profile.state.ProfileState

class ErrorDialogController(
    val activity: Activity,
    val layoutInflater: LayoutInflater,
    val navigator: IntentNavigator,
    val navController: NavController
) {

    /**
     * Each builder overwrites its binding on every call, and the card is then built from that
     * binding's root.
     */
    private lateinit var errorDialogView: IllustrationBinding
    private lateinit var errorDialogViewSmall: ErrorDialogSmallBinding
    /**
     * The card currently or most recently shown; it is assigned only by the two builders, and the
     * button lambdas dismiss it through this field.
     */
    private lateinit var errorDialogCard: AlohaCard

    /**
     * The isInitialized guard is needed because reading an unassigned lateinit property throws;
     * before the first dialog this returns false. It returns true only if a shown card was
     * actually dismissed.
     */
    public fun dismissErrorDialog(): Boolean = if (this::errorDialogCard.isInitialized && errorDialogCard.isShown()) {
        errorDialogCard.dismiss()
        true
    } else {
        false
    }

    /**
     * Used as an expression, so every branch must yield Unit; errors not listed fall through to
     * the generic dialog.
     */
    public fun showAuthError(error: AuthError, phoneNumber: String): Unit = when (error) {
        is AuthError.MobileNumberNotRegisteredError -> {
            showSmallErrorDialog(
                activity.getString(R.string.mobile_number_not_registered_error_title),
                activity.getString(R.string.mobile_number_not_registered_error_body).format(phoneNumber),
                SpotIllustration.CORE_SPOT_GOJEK_APP,
                activity.getString(R.string.dialog_download_gojek_button_text)
            ) {
                errorDialogCard.dismiss()
                // The card is dismissed before the navigator starts the other app, so it is not
                // left on screen on return.
                navigator.startGojek(activity)
            }
        }
        is AuthError.RateLimitError -> {
            showErrorDialog(
                activity.getString(R.string.authui_error_title_account_blocked),
                activity.getString(R.string.authui_error_message_account_blocked_sign_in),
                SpotIllustration.COMMON_SPOT_HERO_OTP_RATE_LIMIT,
                activity.getString(R.string.okay)
            ) { errorDialogCard.dismiss() }
        }
        is AuthError.NoInternetError -> showNetworkError()
        is AuthError.InvalidOtpError -> {
            showErrorDialog(
                activity.getString(R.string.default_error_title),
                activity.getString(R.string.authui_error_otp_invalid),
                SpotIllustration.PLAY_SPOT_HERO_OTP_VERIFICATION_FAILED,
                activity.getString(R.string.okay)
            ) { errorDialogCard.dismiss() }
        }
        is AuthError.RegisterError -> {
            showSmallErrorDialog(
                activity.getString(R.string.register_failed_title),
                activity.getString(R.string.register_failed_description),
                SpotIllustration.PAY_SPOT_DEVICE_LOGOUT,
                activity.getString(R.string.register_failed_cta)
            ) {
                val recipient = activity.getString(R.string.register_issue_email_subject)
                // The application context is cast directly, so an application class that does not
                // implement ConfigComponent throws ClassCastException here.
                val configComponent = activity.applicationContext as ConfigComponent
                val remoteConfigSource = configComponent.remoteConfig()
                var versionName: String? = null
                try {
                    // Flag 0 asks only for basic package info; the version name is appended to the
                    // email subject.
                    versionName = activity.packageManager.getPackageInfo(
                        activity.packageName,
                        0
                    ).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }

                // Reads the recipient address from remote config, falling back to the built-in
                // default when the key is not set.
                val uriEncodedEmail = remoteConfigSource.getString(
                    "customer_care_email",
                    "care@support.example"
                )

                val to = arrayListOf(uriEncodedEmail)
                val subject = "$recipient $versionName"
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps; the
                // recipients and subject travel as extras rather than in the URI.
                val emailIntent = Intent(Intent.ACTION_SENDTO)
                emailIntent.data = Uri.parse("mailto:")
                emailIntent.putExtra(Intent.EXTRA_EMAIL, to.toTypedArray())
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)

                // Without this check, startActivity would throw ActivityNotFoundException on a
                // device with no email app; in that case the tap does nothing and the card stays
                // open.
                if (emailIntent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(emailIntent)
                }
            }
        }
        else -> {
            showErrorDialog(
                activity.getString(R.string.default_error_title),
                activity.getString(R.string.default_error_body),
                SpotIllustration.PLAY_SPOT_HERO_SOMETHING_WENT_WRONG,
                activity.getString(R.string.okay)
            ) { errorDialogCard.dismiss() }
        }
    }

    /**
     * Maps each profile state to a dialog; the NonPerformerError branch is the only one that
     * navigates elsewhere in the app.
     */
    public fun showProfileError(profileAPIError: ProfileState) {
        when (profileAPIError) {
            is ProfileState.TokenExpiredError -> {
                showErrorDialog(
                    activity.getString(R.string.session_expired_title),
                    activity.getString(R.string.session_expired_desc),
                    SpotIllustration.COMMON_SPOT_SERVER_ERROR,
                    activity.getString(R.string.okay)
                ) { errorDialogCard.dismiss() }
            }
            is ProfileState.Loading -> showNetworkError()
            is ProfileState.UndeterminedError, is ProfileState.ProfileUnavailableError,
            is ProfileState.UsernameAlreadyExistError -> {
                showErrorDialog(
                    activity.getString(R.string.default_error_title),
                    activity.getString(R.string.default_error_body),
                    SpotIllustration.PLAY_SPOT_HERO_SOMETHING_WENT_WRONG,
                    activity.getString(R.string.okay)
                ) { errorDialogCard.dismiss() }
            }
            is ProfileState.NonPerformerError -> {
                showSmallErrorDialog(
                    activity.getString(R.string.user_not_performer_error_title),
                    activity.getString(R.string.user_not_performer_error_body),
                    SpotIllustration.PLAY_SPOT_GOPLAY_SHOW,
                    activity.getString(R.string.user_not_performer_error_cta),
                    {
                        // This is the onDismiss argument, so it runs only when the card's listener
                        // reports onToggle(true); a tap on the button takes the register route
                        // below instead.
                        navController.navigate(R.id.action_verifyOTPFragment_to_onBoardingFragment, null, null, null)
                    }
                ) {
                    // The number to register goes into the bundle under the key "phone", which the
                    // register destination must read with the same key.
                    errorDialogCard.dismiss().also {
                        val bundle = Bundle()
                        bundle.putString("phone", profileAPIError.phoneNumberToRegister)
                        navController.navigate(
                            R.id.action_verifyOTPFragment_to_registerFragment, bundle, null, null
                        )
                    }
                }
            }
        }
    }

    /**
     * Large variant with no dismiss hook; the card is closed only by onConfirm or by a later
     * dismissErrorDialog call.
     */
    private fun showErrorDialog(
        title: String,
        description: String,
        illustration: SpotIllustration,
        buttonText: String,
        onConfirm: () -> Unit
    ) {
        // Inflated with a null parent and attachToRoot false, so ExpandedCard receives a detached
        // root view.
        val dialogView = this.layoutInflater
            .inflate(R.layout.layout_error_dialog, null, false)

        val bind = IllustrationBinding.bind(dialogView)
        errorDialogView = bind

        bind.title.text = title
        bind.description.text = description
        bind.button.text = buttonText

        bind.illustration.setIllustration(illustration)
        bind.button.setOnClickListener {
            onConfirm.invoke()
        }
        // Closes any earlier card before the field is reassigned; otherwise that card would stay
        // on screen with nothing left holding a reference to close it.
        dismissErrorDialog()
        // android.R.id.content is the activity's content frame, passed to ExpandedCard along with
        // the dialog's root view.
        errorDialogCard = AlohaCard(ExpandedCard(errorDialogView.root,
            this.activity.findViewById(android.R.id.content)))
        errorDialogCard.show()

    }

    /**
     * Small variant; unlike the large one, it accepts an optional onDismiss callback and a
     * nullable illustration.
     */
    private fun showSmallErrorDialog(
        title: String,
        description: String,
        illustration: SpotIllustration?,
        buttonText: String,
        onDismiss: () -> Unit = { },
        onConfirm: () -> Unit
    ) {
        val dialogView = this.layoutInflater
            .inflate(R.layout.layout_error_dialog_small, null, false)

        val bind = ErrorDialogSmallBinding.bind(dialogView)
        errorDialogViewSmall = bind

        bind.title.text = title
        bind.description.text = description
        bind.actionBtn.text = buttonText
        // A null illustration hides the view with GONE, so it also takes up no layout space.
        illustration?.let {
            bind.illustration.setIllustration(it)
        } ?: run {
            bind.illustration.visibility = View.GONE
        }
        bind.actionBtn.setOnClickListener {
            onConfirm.invoke()
        }
        dismissErrorDialog()
        // Of the listener's callbacks, only onToggle acts, and only for true; the animation and
        // visibility callbacks are left empty.
        val listener: ToastAnimationListener = object : ToastAnimationListener {
            override fun onToggle(toggled: Boolean) {
                if (toggled) {
                    onDismiss.invoke()
                }
            }

            override fun onVisibilityChanged(visible: Boolean) {

            }

            override fun onProgress(progress: Float) {

            }

            override fun onKeyframe(index: Int, progress: Float) {

            }

            override fun onStep(step: Int, progress: Float) {

            }

            override fun onFinish() {

            }
        }
        errorDialogCard = AlohaCard(ExpandedCard(errorDialogViewSmall.root,
            this.activity.findViewById(android.R.id.content)))
        errorDialogCard.show()
        // The listener is attached after show, so onDismiss depends on the card reading this
        // property after that point.
        errorDialogCard.listener = listener
    }

    /**
     * Shared by the NoInternetError and ProfileState.Loading branches; its button only dismisses
     * the card.
     */
    public fun showNetworkError() {
        showErrorDialog(
            activity.getString(R.string.network_error_title),
            activity.getString(R.string.network_error_body),
            SpotIllustration.COMMON_SPOT_HERO_NO_INTERNET_CONNECTION,
            activity.getString(R.string.okay)
        ) { errorDialogCard.dismiss() }
    }
}
