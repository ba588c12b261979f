/*
 * Runs the registration form and its success page for a user who has just signed in. onAttach
 * builds the error dialog controller, onCreateView inflates both halves, and onViewCreated fills
 * the form: the phone from the nav arguments, shown locked, the terms and privacy links from
 * remote config, and the submit button tied to the agreement checkbox. Validation, email prefill,
 * opening home and the success page's rows are handled by separate actions. Each receives this
 * fragment and can use its public bindings, view model, updateSubmitButtonState, setSubmitState
 * and trackEvent.
 */
package com.valmelin.android.auth.ui.fragment

import analytics.events.AnalyticsEventBase
import analytics.events.EventListener
import analytics.events.PrivacyPolicyClickEvent
import analytics.events.TncClickEvent
import android.content.Context
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.auth.register.AgreementCheckedListener
import app.auth.register.OpenHomeAction
import app.auth.register.PrefillEmailJob
import app.auth.register.RegisterFragmentArgs
import app.auth.register.RegisterNavigateUpListener
import app.auth.register.ValidateRegisterFormAction
import app.common.setSpans
import app.di.AuthViewModel
import app.error.dialog.ErrorDialogController
import app.navigation.intent.IntentNavigator
import app.ui.binding2.CompositeBinding
import app.ui.binding2.FormBinding
import com.valmelin.android.R
import com.valmelin.android.remoteconfig.di.component.ConfigComponent
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import unnamed.RegisterClickListener

/**
 * Registration of a signed-in user who is not a performer yet: the form (layoutMain), then the
 * success page (layoutSuccess) that leads home.
 */
class RegisterFragment : DaggerFragment() {

    @Inject
    lateinit var childInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: IntentNavigator

    @Inject
    lateinit var valmeLinEventsTracker: EventListener

    /**
     * Activity-scoped, so it is the AuthViewModel the sign-in and OTP screens used.
     */
    val registerViewModel: AuthViewModel by activityViewModels { viewModelProvider }
    val navArgs: RegisterFragmentArgs by navArgs()
    /**
     * Holds both halves, layoutMain and layoutSuccess; onCreateView also caches the layoutMain
     * part in layoutRegisterMainBinding.
     */
    lateinit var fragmentRegisterBinding: CompositeBinding
    lateinit var layoutRegisterMainBinding: FormBinding
    lateinit var authErrorHandler: ErrorDialogController

    override fun androidInjector(): AndroidInjector<Any> = childInjector

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Built in onAttach, before any view exists; findNavController still works because it
        // reaches the enclosing NavHostFragment through the parent fragment chain.
        authErrorHandler = ErrorDialogController(
            requireActivity(),
            layoutInflater,
            navigator,
            findNavController()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentRegisterBinding = CompositeBinding.inflate(inflater, container, false)
        layoutRegisterMainBinding = fragmentRegisterBinding.layoutMain
        return fragmentRegisterBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The application object must implement ConfigComponent, or this cast throws
        // ClassCastException; this one source feeds both link URLs and both success-page rows.
        val remoteConfigSource = (requireContext().applicationContext as ConfigComponent).remoteConfig()
        layoutRegisterMainBinding.apply {
            layoutNavBar.navBar.apply {
                setTitle(getString(R.string.register_title))
                showNavigationIcon()
                setNavigationClickListener { RegisterNavigateUpListener(this@RegisterFragment).onClick(this) }
            }
            // The number being registered is shown but cannot be changed.
            etPhone.setText(navArgs.phone)
            etPhone.isEnabled = false
            tosAgreementCheckbox.setOnCheckedChangeListener(AgreementCheckedListener(this@RegisterFragment))
            // Each string resource maps to the spans applied to it, and every WebLinkSpan carries
            // its own event, title resource and URL. The URL is read by key tnc_url or
            // privacy_policy_url, with the literal given alongside it.
            tvTosAgreement.setSpans(
                R.string.register_tos_link to listOf(
                    WebLinkSpan(TncClickEvent(), R.string.register_tos_link,
                        remoteConfigSource.getString("tnc_url", "https://dashboard.example/terms/?lang=en"))
                ),
                R.string.register_privacy_policy_link to listOf(
                    WebLinkSpan(PrivacyPolicyClickEvent(), R.string.register_privacy_policy_link,
                        remoteConfigSource.getString("privacy_policy_url", "https://dashboard.example/privacy/?lang=en"))
                ),
            )
            btnRegister.setOnClickListener(ValidateRegisterFormAction(this@RegisterFragment))
        }
        fragmentRegisterBinding.layoutSuccess.apply {
            btnGoToHome.setOnClickListener(OpenHomeAction(this@RegisterFragment))
            // Both rows use the same listener type and differ only in the leading number.
            layoutHowToStream.setOnClickListener(RegisterClickListener(0, this@RegisterFragment, remoteConfigSource))
            layoutFaq.setOnClickListener(RegisterClickListener(1, this@RegisterFragment, remoteConfigSource))
        }
        // Sets the first enabled state from the checkbox as it stands now; later changes come
        // through the checkbox listener.
        updateSubmitButtonState()
        // launchWhenStarted suspends the job while the view is below STARTED and cancels it when
        // the view lifecycle ends.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { PrefillEmailJob(this@RegisterFragment).invoke() }
    }

    /**
     * Submitting needs the terms to be accepted.
     */
    fun updateSubmitButtonState() {
        // For example, an unchecked box disables the button; this overwrites whatever enabled
        // state setSubmitState last set.
        layoutRegisterMainBinding.btnRegister.isEnabled = layoutRegisterMainBinding.tosAgreementCheckbox.isChecked
    }

    /**
     * The two flags act separately: isIdle alone decides whether the button is enabled, and
     * isLoading alone toggles its loading state. So (false, true) locks the button while showing
     * loading, and neither flag reads the checkbox.
     */
    fun setSubmitState(isIdle: Boolean, isLoading: Boolean) {
        layoutRegisterMainBinding.btnRegister.isEnabled = isIdle
        if (isLoading) {
            layoutRegisterMainBinding.btnRegister.showLoading()
        } else {
            layoutRegisterMainBinding.btnRegister.hideLoading()
        }
    }

    /**
     * One path for analytics from this fragment, its link spans and any action holding the
     * fragment.
     */
    fun trackEvent(event: AnalyticsEventBase) {
        valmeLinEventsTracker.onEvent(event)
    }

    /**
     * A link in the agreement text: tracks its event and opens the page in the web screen.
     */
    private inner class WebLinkSpan(
        private val event: AnalyticsEventBase,
        private val titleRes: Int,
        private val url: String
    ) : ClickableSpan() {
        /**
         * Tracks the event before opening the web screen, and the title resource is resolved to
         * text here. requireContext throws if the fragment is no longer attached when the link is
         * tapped.
         */
        override fun onClick(widget: View) {
            trackEvent(event)
            startActivity(navigator.createWebIntent(requireContext(), getString(titleRes), url))
        }
    }
}
