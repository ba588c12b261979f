/*
 * Reads the saved refresh token, exchanges it through getRefreshToken, saves the returned pair and
 * tells every registered listener. Returns true on success, false when the exchange yields null.
 */
package app.auth.refresh

import androidx.datastore.preferences.core.emptyPreferences
import app.common.PreferenceKeys
import java.io.IOException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import timber.log.Timber

internal suspend fun ValmeLinUnauthorizedHandler.authenticateInternal(): Boolean {
    val refreshToken =
        dataStoreUtils.dataStore.data.catch { exception ->
            // An unreadable store counts as empty; other errors propagate
            if (exception is IOException) {
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }.map {
            it[PreferenceKeys.refreshTokenKey]
        }.first()

    // A missing key, or an unreadable store, gives null, which is sent as an empty string.
    val refreshTokenData = getRefreshToken(refreshToken ?: "")

    return if (refreshTokenData == null) {
        Timber.d("refresh token returns data as NULL")
        false
    } else {
        // Tokens are stored before listeners hear of them; the !! throws if accessToken is null
        // and lets the loop use it as non-null.
        storeUserToken(refreshTokenData.accessToken!!, refreshTokenData.refreshToken)

        for (listener in listeners) {
            listener.onTokensRefreshed(refreshTokenData.accessToken, refreshTokenData.refreshToken)
        }
        true
    }
}
