/*
 * Defines the typed DataStore preference keys (string, boolean and int) that the app reads and
 * writes. They sit in a companion object, so callers use them as PreferenceKeys.accessTokenKey
 * without creating an instance.
 */
package app.common

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

class PreferenceKeys {
    companion object {
        /**
         * appendAccessToken drops null values for this key with mapNotNull before calling first,
         * so it suspends until a token is stored.
         */
        val accessTokenKey = stringPreferencesKey("access_token")
        val refreshTokenKey = stringPreferencesKey("refresh_token")
        val deviceUniqueIdKey = stringPreferencesKey("key_device_unique_id")
        val isFirstStreamingSessionKey = booleanPreferencesKey("is_first_streaming_session")
        val notificationIdKey = intPreferencesKey("notification_id")
        val cleanModeUiCountKey = intPreferencesKey("clean_mode_ui_count")

        // First-time user experience flags, one per screen.
        val hasShownCreateEditEventFtueKey =
            booleanPreferencesKey("has_shown_create_edit_event_ftue")
        val hasShownInviteLanritorFtueKey =
            booleanPreferencesKey("has_shown_invite_lanritor_ftue")
        val hasShownEditProfileFtueKey =
            booleanPreferencesKey("has_shown_edit_profile_ftue")
    }
}
