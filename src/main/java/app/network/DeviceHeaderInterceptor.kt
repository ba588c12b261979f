/*
 * Attaches client headers and a bearer token to every request that passes through an OkHttp chain.
 * Each intercept call blocks its thread to read the stored access token from DataStore, then
 * rebuilds the request and forwards it.
 */
package app.network

import app.common.PreferenceKeys
import app.common.support.PreferencesHolder
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * An interceptor for adding device-related headers to API requests.
 */
class DeviceHeaderInterceptor(
    private val dataStoreUtils: PreferencesHolder,
) : Interceptor {
    private lateinit var accessToken: String

    override fun intercept(chain: Interceptor.Chain): Response {
        // first() takes the current value and stops. A missing key gives null, which becomes an
        // empty token.
        accessToken = runBlocking {
            dataStoreUtils.dataStore.data.catch { exception ->
                // dataStore.data throws an IOException when an error is encountered when reading data
                if (exception is IOException) {
                    // Read errors yield empty preferences, so the request still goes out with an
                    // empty token. Any other exception propagates out of intercept.
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }.map { preferences ->
                preferences[PreferenceKeys.accessTokenKey]
            }.first()
        } ?: ""
        val request = chain.request().newBuilder().apply {
            addHeader("x-device-model", "")
            addHeader("x-device-brand", "")
            addHeader("x-device-brand", "")
            addHeader("x-app-source", "valmelin")
            addHeader("x-app-platform", "android")
            addHeader("Authorization", "Bearer $accessToken")
        }.build()
        return chain.proceed(request)
    }

    companion object
}
