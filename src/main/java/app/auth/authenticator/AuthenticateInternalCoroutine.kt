/*
 * Builds the retry request for a rejected response, or returns null to stop retrying. It walks the
 * prior-response chain, falls back to the saved token when the caller's token is blank, and
 * refreshes only on an HTTP_401 error code, storing the new tokens first.
 */
package app.auth.authenticator

import app.error.model.ApiFailure
import e.b.a.b.h.authenticator.NetworkAuthenticator
import kotlin.jvm.internal.Ref
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

internal suspend fun NetworkAuthenticator.authenticateInternal(
    response: Response,
    currentToken: Ref.ObjectRef<String?>,
    confirmRequest: Ref.ObjectRef<Request>
): Request? {
    // Counts this response and every earlier one, so two prior responses give 3.
    var responseCount =  1
    var res = response.priorResponse
    while (res != null) {
        responseCount++
        res = res.priorResponse
    }
    // Six or more responses in the chain end the retries.
    if (responseCount > 5) {
        Timber.d("Max retry attempted")
        return null
    }
    if (currentToken.element.isNullOrBlank()) {
        val currToken = accessToken
        Timber.d("current token is NULL or BLANK, try with saved token")
        // Rebuilds the confirm request, not the failed one.
        return confirmRequest.element.newBuilder().header("Authorization", "Bearer $currToken")
            .build()
    }
    // Peek so the original response body stays readable
    val responseBodyString = response.peekBody(Long.MAX_VALUE).string()
    Timber.d("isAuthTokenError , incoming response = $responseBodyString")
    val isAuthTokenError = ApiFailure.fromResponse(
        code = response.code,
        message = response.message,
        errorBody = responseBodyString,
        json = json,
    ).error
        ?.errors
        ?.takeIf { it.isNotEmpty() }
        ?.first()
        ?.code == "HTTP_401"
    Timber.d("isAuthTokenError = $isAuthTokenError")
    // A missing or empty error list, or any other first code, gives up.
    if (!isAuthTokenError) return null
    Timber.d("Token is expired. Let's refresh the token")
    val newCall =
        getRefreshToken()
            ?: run {
                Timber.d("refresh token returns data as NULL")
                return null
            }
    // The `!!` throws if the refresh brought no access token.
    storeUserToken(newCall.accessToken!!, newCall.refreshToken)
    this.currentToken =  "Bearer ${newCall.accessToken}"
    Timber.d("Authenticator returning call with new token")
    return response.request.newBuilder().header("Authorization", this.currentToken!!).build()
}
