/*
 * Typed key lookups for config values, each taking a defaultValue as the caller's fallback.
 */
package app.remoteconfig.source

interface RemoteConfigSource {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun getString(key: String, defaultValue: String): String
    fun getDouble(key: String, defaultValue: Double): Double
}
