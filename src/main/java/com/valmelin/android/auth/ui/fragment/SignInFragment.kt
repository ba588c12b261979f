/*
 * Runs the phone-number sign-in screen: it collects a country code and national number through a
 * custom keypad, and it can prefill both from the Google phone-number hint picker. onAttach builds
 * the error dialog controller and a CountryCodePicker that is never placed in the layout. That
 * picker's selection callback writes countryCode and countryNameCode into the phone input field.
 * onCreateView inflates the binding once and hands this fragment to the submit, text-watcher and
 * back-press helpers. onViewCreated then wires the nav bar and keypad and launches the hint
 * picker, whose result comes back through onActivityResult and is parsed with libphonenumber.
 */
package com.valmelin.android.auth.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.auth.register.KeypadInputLambda
import app.auth.register.OnBackPressedAction
import app.auth.register.SignInPhoneWatcher
import app.auth.register.SubmitPhoneLambda
import app.ui.binding2.InputKeyboardBinding
import app.di.AuthViewModel
import app.error.dialog.ErrorDialogController
import app.navigation.intent.IntentNavigator
import aloha.keyboard.animation.KeyboardType
import com.obvaria.asphalt.aloha.keyboard.AlohaKeyboard.Companion.attachToEditText
import analytics.events.EnterPhoneNoPageLoadedEvent
import analytics.events.EventListener
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.valmelin.android.R
import com.hbb20.CCPCountry
import com.hbb20.CountryCodePicker
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import timber.log.Timber

class SignInFragment : DaggerFragment(), CountryCodePicker.OnCountryChangeListener {

  @Inject
  lateinit var childInjector: DispatchingAndroidInjector<Any>
  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory
  @Inject
  lateinit var navigator: IntentNavigator
  @Inject
  lateinit var eventsTracker: EventListener

  /**
   * Scoped to the activity, so every fragment of the same activity that uses this factory gets the
   * same instance.
   */
  val viewModel: AuthViewModel by activityViewModels { viewModelFactory }
  lateinit var fragmentSignInBinding: InputKeyboardBinding
  lateinit var authErrorHandler: ErrorDialogController
  /**
   * Kept with a leading plus and paired with countryNameCode; the defaults match each other.
   */
  var countryCode: String = DEFAULT_COUNTRY_CODE
  private var countryNameCode: String = DEFAULT_COUNTRY_NAME_CODE
  /**
   * Filled from the hint picker with the national number only, without the country code.
   */
  var phoneNumber: String = ""
  private lateinit var countryCodePicker: CountryCodePicker

  override fun androidInjector(): AndroidInjector<Any> = childInjector

  companion object {
    const val REQUEST_CODE_HINT = 19
    const val DEFAULT_COUNTRY_CODE = "+62"
    const val DEFAULT_COUNTRY_NAME_CODE = "ID"
  }

  /**
   * findNavController throws IllegalStateException unless this fragment sits inside a
   * NavHostFragment.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)

    val rootView = requireActivity()
    val layoutInflater = layoutInflater
    val navController = NavHostFragment.findNavController(this)
    authErrorHandler = ErrorDialogController(
        rootView,
        layoutInflater,
        navigator,
        navController
    )
    // Built from a plain context and never shown itself; it only opens its selection dialog and
    // reports the chosen country.
    countryCodePicker = CountryCodePicker(requireContext())
        .apply {
          setOnCountryChangeListener(this@SignInFragment)
          enableDialogInitialScrollToSelection(true)
        }
  }

  override fun onCountrySelected() {
    // For example, choosing Singapore gives "+65" and "SG", and both go to the input field
    // together.
    countryCode = countryCodePicker.selectedCountryCodeWithPlus
    countryNameCode = countryCodePicker.selectedCountryNameCode
    fragmentSignInBinding.phoneInputFiled.setCountryPicker(countryCode, countryNameCode)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The binding is kept across view recreations and only inflated once
    if (!::fragmentSignInBinding.isInitialized) {
      this.fragmentSignInBinding = InputKeyboardBinding
          .inflate(inflater, container, false)
          .apply {
            continueBtn.setOnClickListener(SubmitPhoneLambda(this@SignInFragment))

            phoneEditText.addTextChangedListener(
                SignInPhoneWatcher(this@SignInFragment))
          }
    }
    // Bound to this view's lifecycle, so each new view of the kept binding registers it again.
    requireActivity().onBackPressedDispatcher.addCallback(
        viewLifecycleOwner,
        onBackPressed = OnBackPressedAction(this@SignInFragment))
    return this.fragmentSignInBinding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    fragmentSignInBinding.phoneInputFiled.apply {
      setCountryPicker(countryCode, countryNameCode)

      // The preference list puts these countries first in the dialog; a choice there returns
      // through onCountrySelected.
      countryCodeClickListener = {
        countryCodePicker.setCountryPreference("id,sg,th,in,cn")
        countryCodePicker.launchCountrySelectionDialog()
      }
    }

    fragmentSignInBinding.layoutNavBar.navBar.apply {
      setTitle(getString(R.string.login))

      showNavigationIcon()

      setNavigationClickListener {
        findNavController().navigateUp()
      }
    }

    // Runs on every view creation, so the picker shows again each time the screen is rebuilt, for
    // example on return from the back stack.
    startPhoneNumberHintIntent()

    fragmentSignInBinding.phoneKeyboard.attachToEditText(KeyboardType.PHONE, fragmentSignInBinding.phoneEditText,
        KeypadInputLambda(this))

    eventsTracker.onEvent(EnterPhoneNoPageLoadedEvent())

  }

  private fun startPhoneNumberHintIntent() {
    val hintRequest = HintRequest
        .Builder()
        .setHintPickerConfig(
            CredentialPickerConfig
                .Builder()
                .setShowCancelButton(true)
                .build()
        )
        .setPhoneNumberIdentifierSupported(true)
        .build()

    val pendingIntent = Credentials.getClient(requireContext())
        .getHintPickerIntent(hintRequest)
    try {
      // Sends the result to this fragment's onActivityResult, tagged with REQUEST_CODE_HINT; it
      // passes no fill-in intent and no flags.
      startIntentSenderForResult(
          pendingIntent.intentSender,
          REQUEST_CODE_HINT,
          null,
          0,
          0,
          0,
          Bundle()
      )
    } catch (exception: IntentSender.SendIntentException) {
      // A failure is only logged, and the user can still type the number by hand.
      Timber.d("error sending gms mobile intent: ${exception.message}")
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // A cancelled picker or any other request code leaves the fields as they are.
    if (requestCode == REQUEST_CODE_HINT && resultCode == Activity.RESULT_OK) {
      val credential = data?.getParcelableExtra(Credential.EXTRA_KEY) as Credential?
      credential?.let {
        try {
          val phoneUtil = PhoneNumberUtil.getInstance()
          val phoneNumber = it.id
          // With no default region, libphonenumber needs the number in international form with a
          // plus. For example, "+6281234567890" gives country code 62 and national number
          // 81234567890. Any other form throws NumberParseException, which is swallowed below.
          val phone = phoneUtil.parse(phoneNumber, "")
          this.phoneNumber = phone.nationalNumber.toString()
          countryCode = "+" + phone.countryCode
          val countryName = getCountryName(phone)
          // Trimmed because getCountryName can return an empty string when no country matches.
          fragmentSignInBinding.phoneInputFiled.setCountryPicker(countryCode, countryName.trim())
          fragmentSignInBinding.phoneEditText.setText(this.phoneNumber)
        } catch (e: NumberParseException) {
          // ignored
        }
      }
    }
  }

  /**
   * Does a linear search of the library's English country list by dialing code and returns the
   * first match's name code. Codes shared by several countries, such as 1, resolve to whichever
   * comes first in the list. Returns "" if nothing matches.
   */
  fun getCountryName(p: Phonenumber.PhoneNumber): String {
    val list = CCPCountry.getLibraryMasterCountryList(requireContext(), CountryCodePicker.Language.ENGLISH)
    for (country in list) {
      if(country.phoneCode == p.countryCode.toString()) {
         return country.nameCode
      }
    }
    return ""
  }

  /**
   * The enabled state and the loading spinner are set independently, so the button can be disabled
   * while it shows loading or enabled while it does not.
   */
  fun setContinueButtonState(enabled: Boolean, loading: Boolean) {
    fragmentSignInBinding.continueBtn.setEnabled(enabled)
    if(loading) {
      fragmentSignInBinding.continueBtn.showLoading()
    } else {
      fragmentSignInBinding.continueBtn.hideLoading()
    }
  }
}
