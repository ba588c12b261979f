/*
 * Acts as OkHttp's Authenticator, deciding how to retry a request the server rejected, usually
 * with a 401. It first loads the stored access and refresh tokens from DataStore. It then either
 * resends the request with the stored token, refreshes the pair through RefreshTokenApi and
 * persists it with storeUserToken, or returns null to stop retrying. The fields currentToken,
 * accessToken, refreshToken and retryCount are shared across calls, and authenticate reads or
 * updates them while holding this object's monitor.
 */
package e.b.a.b.h.authenticator

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import app.auth.api.RefreshTokenApi
import app.common.PreferenceKeys
import app.common.support.PreferencesHolder
import com.valmelin.android.auth.repo.models.refresh.RefreshTokenData
import com.valmelin.android.auth.repo.models.refresh.RefreshTokenRequest
import com.valmelin.android.auth.repo.models.refresh.RefreshTokenRequestData
import com.valmelin.android.auth.repo.models.refresh.RefreshTokenResponse
import java.io.IOException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import timber.log.Timber

class NetworkAuthenticator(
    private val tokenRefreshService: RefreshTokenApi,
    val json: Json,
    private val dataStoreUtils: PreferencesHolder
) : Authenticator {

    companion object {

    }

    /**
     * Counts attempts in one recursive refresh chain; every exit from getRefreshToken except the
     * recursive call resets it to 0.
     */
    private var retryCount: Int = 0

    /**
     * Holds the last Bearer header value attached here; it starts null, so the first challenge
     * always takes the stored-token branch.
     */
    var currentToken: String? = null
    lateinit var accessToken: String
    private lateinit var refreshToken: String

    override fun authenticate(route: Route?, response: Response): Request? {
        synchronized(this) { runBlocking {
            // Each read takes the first DataStore emission. An IOException becomes empty
            // preferences, so a missing key yields "", while other exceptions propagate.
            accessToken = dataStoreUtils.dataStore.data
                .catch { if (it is IOException) emit(emptyPreferences()) else throw it }
                .map { it[PreferenceKeys.accessTokenKey] }
                .first() ?: ""
            refreshToken = dataStoreUtils.dataStore.data
                .catch { if (it is IOException) emit(emptyPreferences()) else throw it }
                .map { it[PreferenceKeys.refreshTokenKey] }
                .first() ?: ""
        } }
        // A null route builds no request, and null tells OkHttp to stop retrying.
        return route?.let {
            synchronized(this) {
                val request = response.request
                Timber.d("authenticate for ${request.url}")
                val authHeaderValue = request.header("Authorization")

                Timber.d("authHeaderValue(accessToken) == currentToken = ${"Bearer $accessToken" == authHeaderValue}")

                return@let runBlocking {
                    // A header differing from currentToken gets a retry with the stored token and
                    // no refresh; if that key is absent this falls through. Example: currentToken
                    // null, header "Bearer abc", stored "abc" attaches "Bearer abc" and sets
                    // currentToken; a second 401 then matches both checks and reaches the refresh.
                    if (authHeaderValue != currentToken) {
                        dataStoreUtils.dataStore.data
                            .catch { e -> if (e is IOException) emit(emptyPreferences()) else throw e }
                            .map { prefs -> prefs[PreferenceKeys.accessTokenKey] }
                            .first()?.let { token ->
                                val newToken = "Bearer $token"
                                currentToken = newToken
                                return@runBlocking request.newBuilder().header(
                                    "Authorization",
                                    newToken
                                ).build()
                            }
                    }

                    // Refreshing happens only when the rejected header equals the stored access
                    // token, meaning that token itself failed.
                    if ("Bearer $accessToken" == authHeaderValue) {
                        getRefreshToken()?.let { refreshedToken ->
                            storeUserToken(refreshedToken.accessToken, refreshedToken.refreshToken)
                            val newToken = "Bearer " + refreshedToken.accessToken
                            currentToken = newToken
                            return@runBlocking request.newBuilder().header(
                                "Authorization",
                                        newToken
                            ).build()
                        }
                    }
                    // No retry applies, so OkHttp returns the failed response to the caller.
                    null
                }
            }
        }
    }

    suspend fun getRefreshToken(): RefreshTokenData? {
        // Called only from authenticate, which holds this object's monitor around the refresh.
        run {
            try {
                retryCount++
                val requestResponse = tokenRefreshService.refreshToken(
                    RefreshTokenRequest(
                        clientId = "YOUR_CLIENT_ID",
                        grantType = "refresh_token",
                        data = RefreshTokenRequestData(refreshToken),
                        clientSecret = "YOUR_CLIENT_SECRET",
                    )
                )
                if (requestResponse.isSuccessful) {
                    retryCount = 0
                    val responseData: RefreshTokenResponse = requestResponse.body()!!
                    val newAccessToken: String = responseData.accessToken
                    val newRefreshToken: String = responseData.refreshToken
                    return RefreshTokenData(newAccessToken, "Bearer", newRefreshToken)
                }
                // Retry until the server rejects the refresh token or five attempts were made
                if (requestResponse.raw().code == 401 || retryCount >= 5) {
                    retryCount = 0
                    return null
                }

                return getRefreshToken()
            } catch (e: IOException) {
                e.printStackTrace()
                retryCount = 0
                return null
            }
        }
    }

    suspend fun storeUserToken(accessTokenValue: String, refreshTokenValue: String) {
        // The two edits are separate DataStore transactions, so a reader between them sees the new
        // access token beside the old refresh token.
        accessToken = accessTokenValue
        refreshToken = refreshTokenValue
        dataStoreUtils.dataStore.edit {
            it[PreferenceKeys.accessTokenKey] = accessTokenValue
        }
        dataStoreUtils.dataStore.edit {
            it[PreferenceKeys.refreshTokenKey] = refreshTokenValue
        }
    }

}
