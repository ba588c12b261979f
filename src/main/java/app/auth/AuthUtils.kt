/*
 * Builds request headers on an OkHttp Request.Builder. It reads the stored access token once from
 * DataStore, then adds app, device and user headers and an Authorization header. The two header
 * methods differ only in whether the token gets a "Bearer " prefix. Each call also fetches the
 * Firebase installation ID through getUniqueId, which saves that ID to DataStore and returns "NA"
 * on failure.
 */
package app.auth

import android.content.Context
import android.os.Build
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import app.common.PreferenceKeys
import app.common.getVersionName
import app.common.support.PreferencesHolder
import app.util.ContinuationFailureListener
import app.util.ContinuationSuccessListener
import com.google.firebase.installations.FirebaseInstallations
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Request
import timber.log.Timber
import java.io.IOException

object AuthUtils {

    suspend fun addGOIDSupportHeaders(
        builder: Request.Builder,
        preferences: PreferencesHolder,
        context: Context
    ) {
        // Only the first emission is taken, so the token is read once at call time rather than
        // observed; a missing key gives null.
        val accessToken = preferences.dataStore.data
            .catch {
                // An IOException while reading the preferences becomes empty preferences, so the
                // token is null and the request still gets headers; any other error propagates.
                if (it is IOException) {
                    emit(emptyPreferences())
                } else {
                    throw it
                }
            }
            .map { it[PreferenceKeys.accessTokenKey] }
            .first()

        with(builder) {
            this.addHeader("X-AppId", context.packageName)
            this.addHeader("X-AppVersion", context.getVersionName())
            this.addHeader("X-UniqueId", getUniqueId(preferences))
            this.addHeader("X-DeviceOS", "Android ${Build.VERSION.SDK_INT}")
            this.addHeader("X-PhoneMake", Build.BRAND)
            this.addHeader("X-PhoneModel", Build.MODEL)
            this.addHeader("X-IMEI", "NA")
            this.addHeader("X-User-Type", "customer")
            this.addHeader("Gojek-Timezone", "Asia/Jakarta")
            // With no stored token, the header is sent with an empty value.
            this.addHeader("Authorization", accessToken.orEmpty())
        }
    }

    suspend fun addGOIDSupportHeadersWithBearer(
        builder: Request.Builder,
        preferences: PreferencesHolder,
        context: Context
    ) {
        val accessToken = preferences.dataStore.data
            .catch {
                if (it is IOException) {
                    emit(emptyPreferences())
                } else {
                    throw it
                }
            }
            .map { it[PreferenceKeys.accessTokenKey] }
            .first()

        with(builder) {
            this.addHeader("X-AppId", context.packageName)
            this.addHeader("X-AppVersion", context.getVersionName())
            this.addHeader("X-UniqueId", getUniqueId(preferences))
            this.addHeader("X-DeviceOS", "Android ${Build.VERSION.SDK_INT}")
            this.addHeader("X-PhoneMake", Build.BRAND)
            this.addHeader("X-PhoneModel", Build.MODEL)
            this.addHeader("X-IMEI", "NA")
            this.addHeader("X-User-Type", "customer")
            this.addHeader("Gojek-Timezone", "Asia/Jakarta")
            // A missing token yields the value "Bearer " with nothing after it.
            this.addHeader("Authorization", "Bearer ${accessToken.orEmpty()}")
        }
    }

    suspend fun getUniqueId(preferencesHolder: PreferencesHolder): String {
        return try {
            val installationTask = FirebaseInstallations.getInstance().id
            // Suspends until the continuation is resumed; the same continuation is handed to both
            // the success and the failure listener of the installation-ID task.
            val uniqueId = suspendCancellableCoroutine<String> { continuation ->
                installationTask.addOnSuccessListener(ContinuationSuccessListener(continuation))
                installationTask.addOnFailureListener(ContinuationFailureListener(continuation))
            }

            // Every successful fetch rewrites the stored device ID, even when it has not changed.
            preferencesHolder.dataStore.edit { preferences ->
                preferences[PreferenceKeys.deviceUniqueIdKey] = uniqueId
            }

            uniqueId
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the generic catch below does not swallow it and return
            // "NA".
            throw e
        } catch (e: Exception) {
            // Any other failure, in the ID fetch or the DataStore write, is logged at debug level
            // and the ID falls back to "NA".
            Timber.d(e)
            "NA"
        }
    }

}
