/*
 * Exchanges a typed one-time code for tokens and updates the OTP screen with the outcome. run
 * builds an "otp" token request from the fragment's login response and the view model's client
 * credentials. It then collects getToken through a TokenFlowMapper, so the collector here receives
 * the profile check result rather than the token itself. Failures show errors and reset the
 * continue button. Success opens the main screen and finishes the activity.
 */
package app.auth.register

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.util.TypedValue
import app.di.TokenFlowMapper
import app.navigation.key.IntentKey
import app.result.model.Result
import androidx.lifecycle.viewModelScope
import com.obvaria.asphalt.aloha.inputfield.AlohaInputField
import com.obvaria.asphalt.aloha.inputfield.internal.AlohaPinInputEditText
import com.obvaria.asphalt.aloha.text.AlohaTextView
import com.valmelin.android.R
import app.auth.error.AuthError
import com.valmelin.android.auth.repo.models.token.TokenOTPData
import com.valmelin.android.auth.repo.models.token.TokenRequest
import com.valmelin.android.auth.ui.fragment.VerifyOTPFragment
import profile.state.ProfileState
import aloha.card.ToastAnimationListener.ToastHelper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber

internal class ValidateOtpCoroutine(
    private val fragment: VerifyOTPFragment,
    private val otp: String
) {
    suspend fun run() {
        // This flag is set to true further down when the profile is not a performer's, so after
        // that error every later attempt from this fragment returns here without sending a
        // request.
        if (fragment.authErrorPending) return
        val viewModel = fragment.viewModel
        val response = fragment.loginResponseData
        val msisdn = fragment.phoneNumber
        val loginUseCase = viewModel.loginUseCase
        val otpData = TokenOTPData(response.otpToken, otp)
        val credentials = loginUseCase.goIdClientInfoPair
        // Client id and secret come from goIdClientInfoPair, the same pair AuthViewModel.login
        // sends; otpData pairs the login response's otpToken with the typed code.
        val request = TokenRequest("YOUR_CLIENT_ID", credentials.first, credentials.second, "otp", otpData)
        // getToken stores the tokens of a successful response as the flow passes through.
        val tokenFlow = loginUseCase.getToken(request)
        val collector = object : FlowCollector<Result<*>> {
            override suspend fun emit(value: Result<*>) {
                Timber.d("validate otp: $value")
                when (value) {
                    is Result.Empty -> {
                        // Only this branch passes true as the second flag. Empty reaches here
                        // unchanged, either from the token flow or from the profile fetch inside
                        // TokenFlowMapper.
                        fragment.setContinueButtonState(false, true)
                    }
                    is Result.Failure -> {
                        val error = value.error
                        // There is no else branch, so an error that is neither an AuthError nor a
                        // ProfileState shows nothing and only resets the button below.
                        when (error) {
                            is AuthError -> {
                                fragment.authErrorHandler.showAuthError(
                                    error,
                                    fragment.countryCode + fragment.phoneNumber
                                )
                                val pinInput = fragment.fragmentVerifyOTPBinding.pinInput
                                val errorMessage = fragment.getString(R.string.authui_error_otp_invalid)
                                val field = pinInput.findViewById<AlohaInputField>(R.id.pin_input_input_field)
                                // Shake the input field sideways to signal the invalid code
                                val xTranslation1 = ValueAnimator.ofFloat(0.0f, 10.0f)
                                xTranslation1.duration = 33L
                                xTranslation1.startDelay = 34L
                                xTranslation1.addUpdateListener(TranslationUpdateListener(0, field))
                                val xTranslation2 = ValueAnimator.ofFloat(10.0f, 0.0f)
                                xTranslation2.duration = 33L
                                xTranslation2.startDelay = 34L
                                xTranslation2.addUpdateListener(TranslationUpdateListener(1, field))
                                val xTranslation3 = ValueAnimator.ofFloat(0.0f, 10.0f)
                                xTranslation3.duration = 33L
                                xTranslation3.startDelay = 34L
                                xTranslation3.addUpdateListener(TranslationUpdateListener(2, field))
                                val xTranslation4 = ValueAnimator.ofFloat(10.0f, 0.0f)
                                xTranslation4.duration = 33L
                                xTranslation4.startDelay = 34L
                                xTranslation4.addUpdateListener(TranslationUpdateListener(3, field))
                                // Played one after another, the four steps move from 0 to 10 to 0
                                // to 10 to 0. Each step waits 34 ms and lasts 33 ms, so with the
                                // set's own 33 ms delay the shake ends about 33 + 4 × 67 = 301 ms
                                // after start.
                                val shake = AnimatorSet()
                                shake.playSequentially(xTranslation1, xTranslation2, xTranslation3, xTranslation4)
                                shake.startDelay = 33L
                                val errorView = field.findViewById<AlohaTextView>(R.id.input_field_error)
                                errorView.text = errorMessage
                                ToastHelper.showViewAnimated(errorView, false)
                                shake.start()
                                field.updateUnderlineColor(pinInput.editText.hasFocus())
                                val editText = pinInput.findViewById<AlohaPinInputEditText>(R.id.pin_input_edit_text)
                                val context = editText.context
                                val typedValue = TypedValue()
                                // resolveRefs is true, so typedValue.data holds the final color of
                                // the theme's error attribute rather than a reference to it.
                                context.theme.resolveAttribute(R.attr.fill_error_primary, typedValue, true)
                                editText.setTextColor(typedValue.data)
                            }
                            is ProfileState -> {
                                fragment.authErrorHandler.showProfileError(error)
                                // This is launched in the view model's scope rather than the
                                // fragment's view lifecycle scope that run uses, so the logout is
                                // not cancelled when the view goes away.
                                if (error !is ProfileState.NonPerformerError) {
                                    // 重置登陆状态
                                    viewModel.viewModelScope.launch { viewModel.logoutUseCase.logout() }
                                }
                                fragment.authErrorPending = error is ProfileState.NonPerformerError
                            }
                        }
                        fragment.setContinueButtonState(false, false)
                    }
                    is Result.Success<*> -> {
                        Timber.d("validate otp success, go to main page")
                        // Finishing the activity right after starting the main screen removes the
                        // OTP screen, so the user cannot go back to it.
                        val intent = fragment.navigator.createIntent(fragment.requireContext(), IntentKey.EmptyKey)
                        fragment.startActivity(intent)
                        fragment.requireActivity().finish()
                        fragment.setContinueButtonState(true, false)
                    }
                }
            }
        }
        // msisdn becomes the message of the NonPerformerError that TokenFlowMapper emits when the
        // signed-in profile is not a performer's.
        val mapper = TokenFlowMapper(collector, viewModel, msisdn)
        // This suspends until the token flow completes, inside the coroutine that verifyOTP
        // launches.
        tokenFlow.collect(mapper)
    }

}
