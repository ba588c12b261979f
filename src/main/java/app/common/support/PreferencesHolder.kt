package app.common.support

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class PreferencesHolder(val dataStore: DataStore<Preferences>)
