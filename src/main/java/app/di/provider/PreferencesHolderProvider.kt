package app.di.provider

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.common.support.PreferencesHolder
import javax.inject.Provider

/**
 * Opens the app's "preferences" DataStore. DataStore allows one active instance per file, so the
 * binding must be scoped.
 */
class PreferencesHolderProvider(
    val module: PreferencesModule,
    val contextProvider: Provider<Context>,
) : Provider<PreferencesHolder> {
    override fun get(): PreferencesHolder =
        PreferencesHolder(PreferenceDataStoreFactory.create(produceFile = PreferencesProvider(contextProvider.get())))
}
