package app.error.factory

import javax.inject.Provider
import kotlinx.serialization.json.Json

/**
 * The Json used for every request and response body and for parsing error bodies. Unknown keys in
 * responses are skipped, and properties are sent even when they hold their default value.
 */
class ErrorReporterProvider(val module: ErrorFactory) : Provider<Json> {
    override fun get(): Json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }
}
