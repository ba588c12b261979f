package app.common.support

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.util.LocalStorageErrorHandler
import app.util.MappedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

class PreferencesHolder(val dataStore: DataStore<Preferences>) {

    /**
     * Writes value under key in one edit.
     */
    suspend fun <T> storeValue(key: Preferences.Key<T>, value: T) {
        dataStore.edit { it[key] = value }
    }

    /**
     * One snapshot of the value under key; null when it is missing or the store cannot be read.
     */
    suspend fun <T> getData(key: Preferences.Key<T>): T? =
        MappedFlow(dataStore.data.catch { LocalStorageErrorHandler(this, it) }, key).first()

    /**
     * Removes every stored preference, the tokens included.
     */
    suspend fun clear() {
        dataStore.edit(clearPreferencesAction)
    }
}
