/*
 * Resends the OTP on request. It hides the keyboard, logs a click event, collects the view model's
 * retry flow to drive the continue button and replace the stored login response, and then restarts
 * the countdown timer.
 */
package app.auth.register

import analytics.events.ResendOtpClickEvent
import androidx.lifecycle.lifecycleScope
import app.auth.error.AuthError
import app.common.hideKeyboard
import app.result.model.Result
import com.valmelin.android.auth.repo.models.login.LoginResponse
import com.valmelin.android.auth.ui.fragment.VerifyOTPFragment

class ResendOtpLambda(private val outer: VerifyOTPFragment) : () -> Unit {
    override fun invoke() {
        outer.requireActivity().hideKeyboard()

        outer.valmeLinEventsTracker.onEvent(ResendOtpClickEvent())

        // The retry runs only once the view lifecycle is at least started, and it is skipped
        // entirely while an auth error is pending.
        outer.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            if (!outer.authErrorPending) {
                outer.viewModel.retryOtp(
                    outer.loginResponseData,
                ).collect { result ->
                    when (result) {
                        is Result.Empty -> {
                            outer.setContinueButtonState(false, true)
                        }
                        is Result.Success -> {
                            outer.setContinueButtonState(false, false)
                            // Storing the new data means the next resend and the next timer use
                            // this response.
                            outer.loginResponseData = (result.value as LoginResponse).data
                        }
                        is Result.Failure -> {
                            outer.authErrorHandler.showAuthError(
                                result.error as AuthError,
                                "${outer.countryCode}${outer.phoneNumber}",
                            )
                            outer.setContinueButtonState(false, false)
                        }
                    }
                }
            }
        }

        // The timer starts without waiting for the retry flow, so it reads whatever
        // loginResponseData holds at this point; a timerInSeconds of 30 gives 31000 ms.
        val responseData = outer.loginResponseData
        // Retry interval plus one second, in milliseconds
        outer.startTimer(((responseData.nextState.timerInSeconds + 1) * 1000L))
    }
}
