/*
 * Writes value under a Boolean preference key; the cast throws for any non-Boolean value.
 */
package app.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

fun <T>storeValue(
    mutablePreferences: MutablePreferences,
    preferenceKey: Preferences.Key<Boolean>,
    value: T
) {
    mutablePreferences[preferenceKey] = value as Boolean
}
