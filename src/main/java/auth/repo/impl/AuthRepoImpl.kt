/*
 * Wraps three Retrofit-backed auth services in cold flows that report each call's progress as
 * Result values. Every public method returns a flow that emits Result.Empty, runs the request on
 * Dispatchers.IO, then emits Success with the response body or Failure with an AuthError. Any
 * exception thrown during the call becomes a NoInternetError built with code 99. Token, login and
 * OTP retry share executeNetworkCall, which picks the API method from the request's runtime type.
 * Logout and register build their own flows, and register also reads an error code out of the JSON
 * error body.
 */
package auth.repo.impl

import app.auth.api.AuthApi
import app.auth.api.OtpRetryApi
import app.auth.api.RegisterApi
import app.auth.error.AuthError
import app.error.model.ApiFailure
import app.result.model.Result
import auth.repository.AuthRepository
import com.valmelin.android.auth.repo.models.login.LoginRequest
import com.valmelin.android.auth.repo.models.login.OTPRetry
import com.valmelin.android.auth.repo.models.register.RegisterRequest
import com.valmelin.android.auth.repo.models.token.TokenRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.json.Json
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import retrofit2.Retrofit
import timber.log.Timber

/**
 * Each Retrofit instance is used once, at construction, to create one API proxy. json is only
 * handed to ApiFailure.fromResponse when building error values.
 */
class AuthRepoImpl constructor(
    private val json: Json,
    private var goIdRetrofit: Retrofit,
    private var otpServiceRetrofit: Retrofit,
    private var goPlayRetrofit: Retrofit,
) : AuthRepository {
    /**
     * The proxies are created here from the Retrofit values given to the constructor. Assigning
     * new values to the var Retrofit properties afterwards does not change these proxies.
     */
    private val goIdAuthApi: AuthApi = goIdRetrofit.create(AuthApi::class.java)
    private val otpAuthApi: OtpRetryApi = otpServiceRetrofit.create(OtpRetryApi::class.java)
    private val goPlayAuthApi: RegisterApi = goPlayRetrofit.create(RegisterApi::class.java)

    override fun fetchToken(tokenRequest: TokenRequest): Flow<Result<*>> {
        return executeNetworkCall(tokenRequest)
    }

    override fun logoutSession(
        clientName: String,
        clientSecret: String,
        authorizationHeader: String
    ): Flow<Result<*>> {
        return flow {
            // Empty is emitted before the request runs, so collectors receive it first even when
            // the call then fails or throws.
            emit(Result.Empty)
            val networkResponse = goIdAuthApi.deleteToken(
                clientName,
                clientSecret,
                authorizationHeader
            )
            if (networkResponse.isSuccessful) {
                // If a successful response has a null body, nothing more is emitted, and the flow
                // completes after Empty alone.
                networkResponse.body()?.let { emit(Result.Success(it)) }
            } else {
                emit(Result.Failure(networkResponse.mapErrorResponse()))
            }
        }.catch {
            Timber.d("error: ${it.message}")
            emit(
                Result.Failure(
                    AuthError.NoInternetError(
                        error = ApiFailure.fromResponse(
                            code = 99,
                            message = it.message,
                            errorBody = null,
                            json = json
                        )
                    )
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    override fun register(registerRequest: RegisterRequest): Flow<Result<*>> {
        return flow {
            emit(Result.Empty)
            val networkResponse = goPlayAuthApi.registerUser(registerRequest)
            if (networkResponse.isSuccessful) {
                networkResponse.body()?.let { emit(Result.Success(it)) }
            } else {
                // The error body is read into a string once and reused for both ApiFailure and the
                // JSON parsing below, because an OkHttp body can only be read once.
                val errorJsonResponse = networkResponse.errorBody()?.string()
                val errorResponse = ApiFailure.fromResponse(
                    code = networkResponse.raw().code,
                    message = networkResponse.raw().message,
                    errorBody = errorJsonResponse,
                    json = json
                )
                // Expects a body shaped like {"error":{"code":"..."}}. If the body is null, the !!
                // throws a NullPointerException, which this catch does not handle, so the outer
                // catch emits NoInternetError with code 99.
                val authError = try {
                    val registerErrorCode = JSONObject(errorJsonResponse!!)
                        .getJSONObject("error")
                        .getString("code")

                    // Only these two codes get their own error types. Any other code is thrown as
                    // a JSONException so it takes the same fallback path as an unparsable body.
                    when (registerErrorCode) {
                        "GP_PUGC407" -> {
                            AuthError.UsernameAlreadyTakenError(
                                error = errorResponse
                            )
                        }
                        "GP_PUGC401" -> {
                            AuthError.UsernameMalformedError(
                                error = errorResponse
                            )
                        }
                        else -> throw JSONException("$registerErrorCode is invalid registerErrorCode")
                    }
                } catch (ex: JSONException) {
                    // In the fallback, the raw status decides the result. For example, a 500 with
                    // a non-JSON body gives RegisterError, and only a status of 99 gives
                    // NoInternetError.
                    if (networkResponse.raw().code != 99) {
                        AuthError.RegisterError(
                            error = errorResponse
                        )
                    } else {
                        AuthError.NoInternetError(
                            error = errorResponse
                        )
                    }
                }

                emit(Result.Failure(authError))
            }
        }.catch {
            Timber.d("error: ${it.message}")
            emit(
                Result.Failure(
                    AuthError.NoInternetError(
                        error = ApiFailure.fromResponse(
                            code = 99,
                            message = it.message,
                            errorBody = null,
                            json = json
                        )
                    )
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    override fun login(loginRequest: LoginRequest): Flow<Result<*>> {
        return executeNetworkCall(loginRequest)
    }

    override fun retryOtp(otpRetry: OTPRetry): Flow<Result<*>> {
        return executeNetworkCall(otpRetry)
    }

    /**
     * RequestType is unconstrained, so which endpoint gets called is decided at runtime by
     * getNetworkResponse, not at compile time.
     */
    private fun <RequestType> executeNetworkCall(request: RequestType): Flow<Result<*>> {
        return flow {
            emit(Result.Empty)
            val networkResponse = getNetworkResponse(request)
            if (networkResponse.isSuccessful) {
                networkResponse.body()?.let { emit(Result.Success(it)) }
            } else {
                emit(Result.Failure(networkResponse.mapErrorResponse()))
            }
        }.catch {
            Timber.d("error: ${it.message}")
            emit(
                Result.Failure(
                    AuthError.NoInternetError(
                        error = ApiFailure.fromResponse(
                            code = 99,
                            message = it.message,
                            errorBody = null,
                            json = json
                        )
                    )
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    /**
     * An unsupported request type throws IllegalArgumentException. executeNetworkCall's catch then
     * turns that into NoInternetError with code 99 instead of letting it reach the collector.
     */
    private suspend fun <RequestType> getNetworkResponse(request: RequestType): Response<*> {
        return when (request) {
            is LoginRequest -> goIdAuthApi.requestLogin(loginRequest = request)
            is TokenRequest -> goIdAuthApi.createToken(tokenRequest = request)
            is OTPRetry -> otpAuthApi.retryOtp(otpRetry = request)
            is RegisterRequest -> goPlayAuthApi.registerUser(registerRequest = request)
            else -> throw IllegalArgumentException("Illegal request: $request")
        }
    }

    /**
     * Reads and consumes the error body, then maps the raw status. For example, 429 gives
     * RateLimitError, 400 gives InvalidOtpError, 401 gives MobileNumberNotRegisteredError, and any
     * other status, such as 500, gives UnknownError. The same mapping applies to token, login, OTP
     * retry and logout.
     */
    private fun Response<*>.mapErrorResponse(): AuthError {
        val errorResponse = ApiFailure.fromResponse(
            code = this.raw().code,
            message = this.raw().message,
            errorBody = this.errorBody()?.string(),
            json = json
        )

        return when (this.raw().code) {
            99 -> AuthError.NoInternetError(
                error = errorResponse
            )
            429 -> AuthError.RateLimitError(
                error = errorResponse
            )
            400 -> AuthError.InvalidOtpError(
                error = errorResponse
            )
            401 -> AuthError.MobileNumberNotRegisteredError(
                error = errorResponse
            )
            else -> AuthError.UnknownError(
                error = errorResponse
            )
        }
    }
}
