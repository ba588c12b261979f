/*
 * Declares the auth operations: token fetch, logout, registration, login and OTP retry. Each one
 * returns a Flow of Result with an unspecified value type, so callers must cast success values
 * themselves.
 */
package auth.repository

import app.result.model.Result
import com.valmelin.android.auth.repo.models.login.LoginRequest
import com.valmelin.android.auth.repo.models.login.OTPRetry
import com.valmelin.android.auth.repo.models.register.RegisterRequest
import com.valmelin.android.auth.repo.models.token.TokenRequest
import kotlinx.coroutines.flow.Flow

interface AuthRepository {

    fun fetchToken(request: TokenRequest): Flow<Result<*>>

    fun logoutSession(clientId: String, clientSecret: String, bearerToken: String): Flow<Result<*>>

    fun register(request: RegisterRequest): Flow<Result<*>>

    fun login(request: LoginRequest): Flow<Result<*>>

    fun retryOtp(request: OTPRetry): Flow<Result<*>>
}
