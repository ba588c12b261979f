/*
 * Function object returning the DataStore file for the preferences store named "preferences" under
 * the given context.
 */
package app.di.provider

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File

class PreferencesProvider(private val context: Context) : () -> File {
  override fun invoke(): File = context.preferencesDataStoreFile("preferences")
}
