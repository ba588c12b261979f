/*
 * Stores the value under a Boolean preferences key; a null or non-Boolean value makes the cast
 * throw.
 */
package app.di.providers

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal suspend fun MutablePreferences.storeValue(key: Preferences.Key<Boolean>, value: Any?) {
    set(key, value as Boolean)
}
