/*
 * Retrofit endpoint that asks for another OTP; the reply has the same LoginResponse shape as a
 * login request.
 */
package app.auth.api

import com.valmelin.android.auth.repo.models.login.LoginResponse
import com.valmelin.android.auth.repo.models.login.OTPRetry

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface OtpRetryApi {
    @POST("v2/otp/retry")
    suspend fun retryOtp(
        @Body otpRetry: OTPRetry
    ): Response<LoginResponse>
}
