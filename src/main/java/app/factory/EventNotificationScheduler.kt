/*
 * Keeps an application Context and a Json instance as public properties, alongside an empty
 * companion.
 */
package app.factory

import android.content.Context
import kotlinx.serialization.json.Json

class EventNotificationScheduler(
    val applicationContext: Context,
    val json: Json,
) {

    companion object
}
