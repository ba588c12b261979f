/*
 * Persists one header bundle as a JSON string under a single key in a preferences DataStore file.
 * Both methods wrap the suspending DataStore calls in runBlocking, so they block the calling
 * thread until the disk read or write finishes.
 */
package app.beacon.persistent

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import com.telvazo.beacon.model.Header
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

internal class HeaderStorePreference(
    context: Context,
) : HeaderStore {
    private val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create(
        produceFile = { context.preferencesDataStoreFile("complete_header") },
    )

    override fun save(header: Header) {
        runBlocking {
            // Each save overwrites the previous value, so only the latest header is kept.
            dataStore.edit {
                it[headerKey] = Json
                    .encodeToString(Json.serializersModule.serializer<Header>(), header)
            }
        }
    }

    override fun get(): Header? {
        return runBlocking {
            // first() takes the current snapshot; a missing key yields null instead of a decode
            // attempt.
            dataStore.data.first()[headerKey]?.let {
                Json
                    .decodeFromString(Json.serializersModule.serializer<Header>(), it)
            }
        }
    }

    private companion object {
        private val headerKey = stringPreferencesKey("header_key")
    }
}
