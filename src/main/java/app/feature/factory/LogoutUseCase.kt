/*
 * Ends the session by reading the stored access token once and sending it as a Bearer header, with
 * the client id and secret from the pair, to the repository logout. It then clears the stored
 * preferences, with all steps running in order inside one suspend call.
 */
package app.feature.factory

import androidx.datastore.preferences.core.emptyPreferences
import app.common.PreferenceKeys
import app.common.support.PreferencesHolder
import auth.repository.AuthRepository
import java.io.IOException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class LogoutUseCase(
    private val authRepository: AuthRepository,
    private val dataStoreUtils: PreferencesHolder,
    private val goIdClientInfoPair: Pair<String, String>,
) {
    suspend fun logout() {
        val token = dataStoreUtils.dataStore.data
            .catch { exception ->
                if (exception is IOException) {
                    // On a read IOException, empty preferences make the token null, so logout
                    // still proceeds.
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }
            .map { preferences ->
                preferences[PreferenceKeys.accessTokenKey]
            }
            .first()

        // collect() drains the flow so the request finishes before clearing, and a null token
        // yields the bare header "Bearer ".
        authRepository.logoutSession(
            clientId = goIdClientInfoPair.first,
            clientSecret = goIdClientInfoPair.second,
            bearerToken = "Bearer ${token ?: ""}",
        ).collect()

        dataStoreUtils.clear()
    }
}
