package app.di.provider

import android.content.Context
import android.content.SharedPreferences

/**
 * Function-typed provider: each invoke passes this context and "preferences" to p0.h.b.f.b0.
 */
class PreferencesProvider(private val context: Context) : () -> SharedPreferences {
  override fun invoke(): SharedPreferences = p0.h.b.f.b0(context, "preferences")
}
