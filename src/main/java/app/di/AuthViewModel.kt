package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.auth.register.ResendOtpLambda
import app.auth.register.ValidateOtpCoroutine
import app.feature.factory.AuthHolder
import app.feature.factory.LoginUseCase
import app.feature.factory.LogoutUseCase
import app.result.model.Result
import com.valmelin.android.auth.repo.models.login.LoginRequest
import com.valmelin.android.auth.repo.models.login.LoginResponseData
import com.valmelin.android.auth.repo.models.login.OTPRetry
import com.valmelin.android.auth.repo.models.register.RegisterRequest
import com.valmelin.android.auth.ui.fragment.VerifyOTPFragment
import com.valmelin.android.data.models.profile.PerformerProfileModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import profile.usecase.ProfileUseCase

class AuthViewModel(
    val registerUseCase: AuthHolder,
    val loginUseCase: LoginUseCase,
    val logoutUseCase: LogoutUseCase,
    val profileUseCase: ProfileUseCase,
) : ViewModel() {
    /**
     * Stays null until a profile first loads. It is internal so collectors in this module can
     * write it.
     */
    internal val _profile: MutableStateFlow<PerformerProfileModel?> = MutableStateFlow(null)
    /**
     * Read-only view, so outside code cannot set the profile.
     */
    val profile: StateFlow<PerformerProfileModel?>
        get() = _profile.asStateFlow()

    /**
     * The PIN as last typed on the OTP screen.
     */
    private var pinEntry: String = ""

    /**
     * Requests an OTP for the number; the flow emits Empty, then the LoginResponse or an AuthError.
     */
    fun login(countryCode: String, phoneNumber: String): Flow<Result<*>> =
        registerUseCase.authRepository.login(
            LoginRequest(
                clientId = loginUseCase.goIdClientInfoPair.first,
                clientSecret = loginUseCase.goIdClientInfoPair.second,
                phoneNumber = phoneNumber,
                countryCode = countryCode
            )
        )

    /**
     * Asks for a new code for the OTP token of the given login response.
     */
    fun retryOtp(loginResponseData: LoginResponseData): Flow<Result<*>> =
        registerUseCase.authRepository.retryOtp(OTPRetry(loginResponseData.otpToken))

    fun register(
        username: String,
        displayName: String,
        email: String,
        phone: String,
        acceptTerms: Boolean,
        mode: String,
    ): Flow<Result<*>> =
        registerUseCase.authRepository.register(
            RegisterRequest(username, displayName, email, phone, acceptTerms, mode)
        )

    /**
     * Publishes the performer profile into [profile]; each call starts a new collection.
     */
    fun queryProfile() {
        viewModelScope.launch { QueryProfileCoroutine(this@AuthViewModel).run() }
    }

    fun onPinEntryChanged(pin: String) {
        pinEntry = pin
    }

    /**
     * Checks the typed PIN once it has all otpLength digits, on the OTP screen's view lifecycle.
     */
    fun verifyOTP(fragment: VerifyOTPFragment, otpLength: Int) {
        val otp = pinEntry
        if (otp.length != otpLength) return
        fragment.viewLifecycleOwner.lifecycleScope.launch { ValidateOtpCoroutine(fragment, otp).run() }
    }

    /**
     * Requests a new code for the OTP screen and restarts its timer.
     */
    fun resendOTP(fragment: VerifyOTPFragment) {
        ResendOtpLambda(fragment).invoke()
    }
}
