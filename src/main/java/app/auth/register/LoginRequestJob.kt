/*
 * Runs a login request for the sign-in fragment and reacts to each result the view model's flow
 * emits. Empty puts the continue button into a disabled loading state. Success navigates to OTP
 * verification, carrying the response data, country code and phone number. Failure re-enables the
 * button and passes the error to the fragment's auth error handler.
 */
package app.auth.register

import androidx.navigation.fragment.findNavController
import app.auth.error.AuthError
import com.valmelin.android.auth.repo.models.login.LoginResponse
import app.result.model.Result
import com.valmelin.android.auth.ui.fragment.SignInFragment
import kotlinx.coroutines.flow.collect
import timber.log.Timber

class LoginRequestJob(
    private val fragment: SignInFragment,
    private val phoneNumber: String
) {
    /**
     * Suspends until the login flow completes, so it must be called from a coroutine; emissions
     * are handled in order.
     */
    suspend fun invoke() {
        fragment.viewModel.login(
            countryCode = fragment.countryCode,
            phoneNumber = phoneNumber
        ).collect {
            when (it) {
                is Result.Empty -> {
                    Timber.d("loading response")

                    // Disabled while loading, so the user cannot start a second login request.
                    fragment.setContinueButtonState(enabled = false, loading = true)
                }

                is Result.Success -> {
                    Timber.d("success login response")

                    fragment.setContinueButtonState(enabled = false, loading = false)
                    val response = it.value as LoginResponse
                    fragment.findNavController()
                        .navigate(
                            SignInDirections.actionToVerifyOtp(
                                loginResponse = response.data,
                                countryCode = fragment.countryCode,
                                phoneNumber = fragment.phoneNumber
                            )
                        )
                }

                is Result.Failure -> {
                    Timber.e("error login response: ${it.error as AuthError}")

                    // Re-enabled alongside the error so the user can retry after dismissing it.
                    fragment.setContinueButtonState(enabled = true, loading = false)
                    fragment.authErrorHandler
                        .showAuthError(error = it.error as AuthError, phoneNumber = fragment.phoneNumber)
                }
            }
        }
    }
}
