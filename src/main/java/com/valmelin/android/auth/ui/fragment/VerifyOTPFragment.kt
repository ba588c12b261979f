/*
 * Drives the screen where the user enters a one-time code sent to their phone. It checks that code
 * against the activity-scoped AuthViewModel. onAttach builds the error dialog controller, starts
 * the SMS Retriever and registers this fragment as the static SmsReceiver listener. onCreate reads
 * the login response, country code and phone number from the arguments. onCreateView inflates the
 * PIN binding once and wires its listeners to the view model, and onViewCreated starts a 30-second
 * timer that offers a resend or call action when it ends. onDetach undoes the receiver
 * registration.
 */
package com.valmelin.android.auth.ui.fragment

import analytics.events.EnterOtpPageLoadedEvent
import analytics.events.EventListener
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.auth.register.BackPressLambda
import app.auth.register.KeyboardFocusListener
import app.auth.register.SmsRetrieverFailureListener
import app.auth.register.SmsRetrieverSuccessListener
import app.di.AuthViewModel
import app.error.dialog.ErrorDialogController
import app.navigation.intent.IntentNavigator
import profile.state.ProfileState
import app.sms.OtpListener
import app.sms.SmsReceiver
import app.ui.binding2.PinEntryBinding
import aloha.keyboard.animation.KeyboardKey
import aloha.keyboard.animation.KeyboardType
import com.obvaria.asphalt.aloha.keyboard.AlohaKeyboard.Companion.attachToEditText
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.valmelin.android.R
import com.valmelin.android.auth.repo.models.login.LoginResponseData
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * Implements OtpListener so SmsReceiver can hand a received code to onOtpReceived.
 */
class VerifyOTPFragment : DaggerFragment(), OtpListener {

    private val smsReceiver = SmsReceiver()
    /**
     * Kept across view recreation: it is inflated only on the first onCreateView, so later views
     * reuse the same root and listeners.
     */
    lateinit var fragmentVerifyOTPBinding: PinEntryBinding

    @Inject
    lateinit var childInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so other fragments in that activity share this instance; the
     * injected factory must be set before first access.
     */
    val viewModel by activityViewModels<AuthViewModel> { viewModelFactory }

    @Inject
    lateinit var navigator: IntentNavigator

    @Inject
    lateinit var valmeLinEventsTracker: EventListener

    lateinit var loginResponseData: LoginResponseData
    lateinit var countryCode: String
    lateinit var phoneNumber: String
    lateinit var authErrorHandler: ErrorDialogController
    /**
     * When true, the next onStart shows the NonPerformerError dialog for phoneNumber.
     */
    var authErrorPending = false

    override fun androidInjector(): AndroidInjector<Any> = childInjector

    override fun onStart() {
        super.onStart()

        if (authErrorPending) {
            authErrorHandler.showProfileError(ProfileState.NonPerformerError(phoneNumber))
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        valmeLinEventsTracker.onEvent(EnterOtpPageLoadedEvent())
        // 30000 ms is 30 seconds before timerCompletionListener runs.
        startTimer(30000L)
        // The two values are joined with no separator, so countryCode "+1" and phoneNumber "555"
        // give "+1555".
        fragmentVerifyOTPBinding.message.text = getString(
            R.string.authui_signup_otp_message,
            countryCode + phoneNumber
        )
        fragmentVerifyOTPBinding.layoutNavBar.navBar.apply {
            setTitle(getString(R.string.login))
            showNavigationIcon()
            setNavigationClickListener {
                findNavController().navigateUp()
            }
        }
        setupKeyboard()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Built in onAttach, so it exists before onStart may need it for a pending error.
        authErrorHandler = ErrorDialogController(
            requireActivity(),
            layoutInflater,
            navigator,
            findNavController()
        )
        // Listen for the incoming OTP message so it can be filled in automatically
        val client = SmsRetriever.getClient(requireActivity())
        // The success and failure listeners are shared objects rather than per-fragment lambdas.
        val task = client.startSmsRetriever()
        task.addOnSuccessListener(SmsRetrieverSuccessListener)
        task.addOnFailureListener(SmsRetrieverFailureListener)
        val intentFilter = IntentFilter()
        // This is the action string SmsRetriever broadcasts when a matching message arrives.
        intentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        smsReceiver.registerReceiver(requireContext(), intentFilter)
        // A static slot, so the most recently attached fragment receives codes.
        SmsReceiver.listener = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each !! throws if arguments are absent or the key is missing, so the caller must supply
        // all three values under these resource-named keys.
        loginResponseData = arguments?.getParcelable<LoginResponseData>(
            getString(
                R.string.nav_arg_login_response_key
            )
        )!!
        countryCode = arguments?.getString(getString(R.string.nav_arg_country_code_key))!!
        phoneNumber = arguments?.getString(getString(R.string.nav_arg_phone_number_key))!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Guards against inflating again after the view is destroyed, so each pin listener is
        // attached only once.
        if (!this::fragmentVerifyOTPBinding.isInitialized) {
            fragmentVerifyOTPBinding = PinEntryBinding.inflate(inflater, container, false)
            // otpLength from the login response limits the input, for example 6 allows six digits.
            fragmentVerifyOTPBinding.pinInput.setMaxLength(loginResponseData.otpLength)
            fragmentVerifyOTPBinding.pinInput.setPinChangeListener { input ->
                viewModel.onPinEntryChanged(input)
            }
            // The completed value is not passed on: only this fragment and otpLength go to
            // verifyOTP, while each edit already reached onPinEntryChanged.
            fragmentVerifyOTPBinding.pinInput.setPinCompletionListener { _ ->
                viewModel.verifyOTP(this, loginResponseData.otpLength)
            }
            fragmentVerifyOTPBinding.pinInput.editText.onFocusChangeListener =
                KeyboardFocusListener(this)
        }
        // Added for every view, so Back keeps working after the view is recreated; it closes an
        // open error card before navigating up.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = BackPressLambda(this))
        return fragmentVerifyOTPBinding.root
    }

    /**
     * Cancels the timer, then chooses the call to action from nextState.state. "sms" gives resend,
     * "call", "retries_exhausted" and any unknown state give call me, and "none" gives an empty
     * label, which hides the action.
     */
    private val timerCompletionListener: () -> Unit = {
        fragmentVerifyOTPBinding.pinInput.cancelTimer()
        val cta = when (loginResponseData.nextState.state) {
            "sms" -> {
                getString(R.string.resend_code)
            }
            "call", "retries_exhausted" -> {
                getString(R.string.call_me)
            }
            "none" -> ""
            else -> {
                getString(R.string.call_me)
            }
        }

        if (cta.isNotEmpty()) {
            // Tapping the action calls resendOTP with this fragment.
            fragmentVerifyOTPBinding.pinInput.setCtaAction(cta) { viewModel.resendOTP(this) }
        } else {
            fragmentVerifyOTPBinding.pinInput.hidePinInputAction()
        }
    }

    /**
     * enabled and loading are applied independently. hideLoading runs only when the button is
     * currently loading, so (false, false) on an idle button just disables it.
     */
    fun setContinueButtonState(enabled: Boolean, loading: Boolean) {
        fragmentVerifyOTPBinding.continueBtn.isEnabled = enabled
        if (loading) {
            fragmentVerifyOTPBinding.continueBtn.showLoading()
        } else if (fragmentVerifyOTPBinding.continueBtn.isLoading) {
            fragmentVerifyOTPBinding.continueBtn.hideLoading()
        }
    }

    /**
     * The completion listener is set again on each start, so every timer run ends in the same
     * handler.
     */
    fun startTimer(timeInMillis: Long) {
        fragmentVerifyOTPBinding.pinInput.startTimer(timeInMillis)
        fragmentVerifyOTPBinding.pinInput.setTimerCompletionListener(timerCompletionListener)
    }

    override fun onOtpReceived(otp: String) {
        // Replaces any typed digits with the full received code.
        fragmentVerifyOTPBinding.pinInput.setText(otp)
    }

    override fun onDetach() {
        super.onDetach()
        // Pairs with the registration in onAttach, using the same receiver instance.
        smsReceiver.unregisterReceiver(requireContext())
        // The identity check keeps a newer fragment's listener in place if one replaced this one.
        if (SmsReceiver.listener === this) {
            SmsReceiver.listener = null
        }
    }

    /**
     * The custom phone keyboard edits the field by rebuilding its whole text rather than inserting
     * at the cursor.
     */
    fun setupKeyboard() {
        fragmentVerifyOTPBinding.phoneKeyboard.attachToEditText(
            KeyboardType.PHONE,
            fragmentVerifyOTPBinding.pinInput.editText,
            { key ->
                when (key) {
                    KeyboardKey.KEY_DELETE -> {
                        val text = fragmentVerifyOTPBinding.pinInput.editText.text.toString()
                        // Empty text makes delete a no-op; "123" becomes "12".
                        if (text.isNotBlank()) {
                            fragmentVerifyOTPBinding.pinInput.editText.setText(text.substring(0, text.length - 1))
                        }
                    }
                    else -> {
                        // Appends the key's value at the end, so "12" plus key 3 gives "123".
                        fragmentVerifyOTPBinding.pinInput.editText.setText(
                            "${fragmentVerifyOTPBinding.pinInput.editText.text}${key.value}"
                        )
                    }
                }
            }
        )
    }

    companion object
}
