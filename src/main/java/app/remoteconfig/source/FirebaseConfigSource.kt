/*
 * Reads typed remote config values from Firebase Remote Config and returns the caller's default
 * when a key has only a static value or cannot be converted. Construction parses the bundled
 * defaults XML into a string map and registers that map with Firebase. It then starts a fetch
 * whose success listener activates the fetched values. Reads can run before that fetch finishes,
 * and then they return whatever Firebase holds at that moment.
 */
package app.remoteconfig.source

import android.util.Log
import com.valmelin.android.R
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.IOException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import timber.log.Timber

class FirebaseConfigSource(val firebaseConfig: FirebaseRemoteConfig) : RemoteConfigSource {
    /**
     * A static source means neither fetched values nor defaults contain the key, so the caller's
     * default wins; conversion errors arrive as IllegalArgumentException and fall back too, after
     * logging the key.
     */
    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = try {
        val value = firebaseConfig.getValue(key)
        if (value.source != FirebaseRemoteConfig.VALUE_SOURCE_STATIC) value.asBoolean() else defaultValue
    } catch (ex: IllegalArgumentException) {
        Timber.e(ex, "INVALID REMOTE CONFIG VALUE SET FOR $key")
        defaultValue
    }

    override fun getString(key: String, defaultValue: String): String = try {
        val value = firebaseConfig.getValue(key)
        if (value.source != FirebaseRemoteConfig.VALUE_SOURCE_STATIC) value.asString() else defaultValue
    } catch (ex: IllegalArgumentException) {
        Timber.e(ex, "INVALID REMOTE CONFIG VALUE SET FOR $key")
        defaultValue
    }

    override fun getDouble(key: String, defaultValue: Double): Double = try {
        val value = firebaseConfig.getValue(key)
        if (value.source != FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
            java.lang.Double.valueOf(
                value.source.let {
                    if (it == 0) {
                        0.0
                    } else {
                        // Trims whitespace and control characters, then parses: " 1.5\n" gives
                        // 1.5, while "abc" throws NumberFormatException, rethrown as
                        // IllegalArgumentException so the outer catch logs the key and returns
                        // defaultValue.
                        val text = value.asString().trim { char -> char <= ' ' }
                        try {
                            java.lang.Double.valueOf(text)
                        } catch (ex: NumberFormatException) {
                            throw IllegalArgumentException(
                                java.lang.String.format(
                                    "[Value: %s] cannot be converted to a %s.", text, "double"
                                ),
                                ex
                            )
                        }
                    }
                }
            )
        } else {
            defaultValue
        }
    } catch (ex: IllegalArgumentException) {
        Timber.e(ex, "INVALID REMOTE CONFIG VALUE SET FOR $key")
        defaultValue
    }

    init {
        // Entries are keyed by the text of each key tag, and a repeated key keeps the later
        // entry's value.
        val defaults = hashMapOf<String, String>()
        try {
            val resources = FirebaseApp.getInstance().applicationContext.resources
            if (resources == null) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML."
                )
            } else {
                val xMLParser = resources.getXml(R.xml.remote_config_default)
                try {
                var currentKey: String? = null
                var currentValue: String? = null
                var currentTag: String? = null
                // START_TAG records the open tag, TEXT fills the pending key or value, and the end
                // of an entry commits the pair, so <entry><key>a</key><value>1</value></entry>
                // yields defaults["a"] = "1".
                var eventType = xMLParser.eventType
                while (true) {
                    if (eventType == XmlPullParser.END_DOCUMENT) {
                        break
                    }
                    when (eventType) {
                        XmlPullParser.START_TAG -> currentTag = xMLParser.name
                        XmlPullParser.END_TAG -> {
                            if (xMLParser.name.equals("entry")) {
                                if (currentKey != null && currentValue != null) {
                                    defaults[currentKey] = currentValue
                                } else {
                                    Log.w(
                                        "FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag."
                                    )
                                }
                                // The pair is cleared after every entry so that a key or value
                                // cannot carry into the next one, and an entry missing either part
                                // is dropped with a warning.
                                currentKey = null
                                currentValue = null
                            }
                            // Clearing the tag on every end tag means text that follows a closed
                            // element, such as after </key>, is ignored.
                            currentTag = null
                        }
                        XmlPullParser.TEXT -> if (currentTag != null) {
                            when (currentTag) {
                                "key" -> currentKey = xMLParser.text
                                "value" -> currentValue = xMLParser.text
                                else -> Log.w(
                                    "FirebaseRemoteConfig",
                                    "Encountered an unexpected tag while parsing the defaults XML."
                                )
                            }
                        }
                    }
                    eventType = xMLParser.next()
                }
                } finally {
                    // The parser is closed even when parsing throws, and the catches below log the
                    // error and keep the entries stored so far.
                    xMLParser.close()
                }
            }
        } catch (xmlPullParserException: XmlPullParserException) {
            Log.e(
                "FirebaseRemoteConfig",
                "Encountered an error while parsing the defaults XML file.",
                xmlPullParserException
            )
        } catch (e: IOException) {
            Log.e(
                "FirebaseRemoteConfig",
                "Encountered an error while parsing the defaults XML file.",
                e
            )
        }

        // Store the parsed entries as the default config container
        val defaultsContainer = try {
            // The JSONObject serves only as a check, and if it fails the defaults are not
            // registered at all.
            JSONObject(defaults as Map<*, *>)
        } catch (ex: JSONException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", ex)
            null
        }
        if (defaultsContainer != null) {
            firebaseConfig.setDefaultsAsync(defaults as Map<String, Any>)
        }

        // Fetch the remote values, handing the result to the listeners below
        val fetchHandler = firebaseConfig
        // The argument is the minimum fetch interval in seconds, so Firebase may serve values
        // fetched within the last 720 seconds; setDefaultsAsync above is not awaited first.
        fetchHandler.fetch(720L)
            .addOnSuccessListener(FetchCompletionListener<Void>(this))
            .addOnFailureListener(FetchFailureLogger.instance)
    }
}
