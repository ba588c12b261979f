/*
 * Closed set of auth failure kinds, each wrapping the ApiFailure it came from, so a when over
 * AuthError can be exhaustive and still reach the underlying failure.
 */
package app.auth.error

import app.error.model.ApiFailure

sealed class AuthError  {

    data class NoInternetError(val error: ApiFailure): AuthError()
    data class RateLimitError(val error: ApiFailure): AuthError()
    data class  MobileNumberNotRegisteredError(val error: ApiFailure): AuthError()
    data class InvalidOtpError(val error: ApiFailure): AuthError()
    data class UnknownError(val error: ApiFailure): AuthError()
    data class RegisterError(val error: ApiFailure): AuthError()
    data class UsernameAlreadyTakenError(val error: ApiFailure): AuthError()
    data class UsernameMalformedError(val error: ApiFailure): AuthError()
}
