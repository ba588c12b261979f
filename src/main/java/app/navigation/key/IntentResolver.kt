/*
 * Turns one kind of navigation key into an intent, or null.
 */
package app.navigation.key

import android.content.Context
import android.content.Intent

interface IntentResolver<KeyT : IntentKey> {
    fun resolve(context: Context, intentKey: KeyT): Intent?
}
