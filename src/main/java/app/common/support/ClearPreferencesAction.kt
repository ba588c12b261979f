package app.common.support

import androidx.datastore.preferences.core.MutablePreferences

/** Edit action that removes every stored preference. */
val clearPreferencesAction: suspend (MutablePreferences) -> Unit = { it.clear() }
