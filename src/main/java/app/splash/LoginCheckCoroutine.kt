/*
 * Picks the splash screen's next destination from a stored access token. It reads the first
 * snapshot of the preferences DataStore and opens authentication when the token is missing or
 * empty, or the EmptyKey destination otherwise. Either way it starts in a cleared new task and
 * then finishes the splash activity.
 */
package app.splash

import android.content.Intent
import app.common.PreferenceKeys
import androidx.datastore.preferences.core.emptyPreferences
import app.navigation.key.IntentKey.AuthenticationActivityKey
import app.navigation.key.IntentKey.EmptyKey
import com.valmelin.android.ui.SplashActivity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import timber.log.Timber
import java.io.IOException

internal suspend fun SplashActivity.checkUserLogin() {
    val loggedInFlow = preferencesHolder.dataStore.data.catch {
        // Read failures fall back to empty preferences, anything else is rethrown
        if (it is IOException) {
            // With empty preferences the token reads as null, so a storage read error sends the
            // user to authentication.
            emit(emptyPreferences())
        } else {
            throw it
        }
    }.map { settings -> settings[PreferenceKeys.accessTokenKey] }

    val isLoggedIn = loggedInFlow.first()

    val intent: Intent
    if (isLoggedIn.isNullOrEmpty()) {
        Timber.d("no access token, user is not logged in")
        intent =
            intentNavigator.createIntent(this, AuthenticationActivityKey(false))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    } else {
        Timber.d("access token available, user logged in")
        intent = intentNavigator.createIntent(
            this,
            EmptyKey
        )
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }

    startActivity(intent)
    finish()
}
