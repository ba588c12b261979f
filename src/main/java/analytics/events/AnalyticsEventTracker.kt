/*
 * Enriches each incoming AnalyticsEvent with device, app, network and session properties, then
 * sends it to CleverTap, AppsFlyer and Firebase. Each destination is gated by both the event's own
 * flag and the matching AnalyticsConfig flag. The common properties are merged into the event's
 * own eventProperties map. That same map goes to CleverTap and AppsFlyer, and is then trimmed and
 * converted into a Bundle for Firebase. PropertyBag events instead update the CleverTap profile
 * and the AppsFlyer user id and extra data. Other AnalyticsEventBase subtypes match no branch of
 * the when and are ignored.
 */
package analytics.events

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Size
import android.util.SizeF
import app.beacon.Beacon
import app.common.extensions.truncate
import app.common.support.DeviceInfo
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmelin.android.R
import timber.log.Timber
import java.io.Serializable

class AnalyticsEventTracker(val application: Application,
                            private val analyticsConfig: AnalyticsConfig,
                            private val deviceUtils: DeviceInfo,
                            private val customerProvider: LiveEventInfo,
                            beaconInstance: Beacon
): EventListener {

    /**
     * Built once when the tracker is constructed; its cleverTapApi serves both event pushes and
     * profile updates.
     */
    private var cleverTapTracker = CleverTapInitializer(application, analyticsConfig)
    /**
     * Supplies appsFlyerLib and the application whose context the AppsFlyer trackEvent call
     * receives.
     */
    private var firebaseTracker = AppsFlyerTracker(application, analyticsConfig)
    private var firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(application.applicationContext)


    /**
     * Runs the whole pipeline synchronously on the caller's thread: enrichment, then CleverTap,
     * then AppsFlyer, then Firebase, in that order.
     */
    override fun onEvent(event: AnalyticsEventBase) {
        when(event){
            is AnalyticsEvent -> {
                // The event's own mutable map; it is enriched in place, so every later destination
                // and any later reuse of the event see the added keys.
                val eventProperties = event.eventProperties
                val propertiesMap = HashMap<String, Any?>()
                propertiesMap["AppSessionId"] = customerProvider.getLiveEventUuid()
                // Stays "-1" when the Play services package is not installed, because the lookup
                // then throws NameNotFoundException.
                var playServicesVersion = "-1"
                try {
                    playServicesVersion = application.packageManager.getPackageInfo(
                        GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE,
                        0
                    ).versionCode.toString()
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }


                propertiesMap["GooglePlayServicesVersion"] = playServicesVersion
                // Version code constant from the linked Play services client library, in contrast
                // with the installed package's version read above.
                propertiesMap["GooglePlayServicesVersionCode"] = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE.toString()
                // Platform SDK level as text; OSVersion below sends the same level as an Int.
                propertiesMap["GoogleApiVersionCode"] = Build.VERSION.SDK_INT.toString()
                val cm = deviceUtils.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = cm.activeNetworkInfo

                var isOnline = false
                // Online only when there is an active network that is both available and
                // connected; a null active network counts as offline.
                if (activeNetwork != null && activeNetwork.isAvailable && activeNetwork.isConnected) {
                    isOnline = true
                }
                propertiesMap["isOnline"] = isOnline
                // Wall-clock milliseconds at enrichment time, not when the event object was
                // created.
                val ets = System.currentTimeMillis()
                propertiesMap["ets"] = ets

                var appVersionCode: String? = null
                try {
                    val packageInfo = deviceUtils.appContext.packageManager
                        .getPackageInfo(deviceUtils.appContext.packageName, 0)
                    // From API 28 the long version code is read, before that the int one; if the
                    // lookup throws, the value stays null and is sent as an empty string.
                    appVersionCode = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo?.longVersionCode else packageInfo?.versionCode).toString()
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
                propertiesMap["AppVersionCode"] = appVersionCode ?: ""
                propertiesMap["AppVersionName"] = deviceUtils.getVersionName() ?: ""
                propertiesMap["DeviceModel"] = Build.BOARD
                propertiesMap["DeviceFingerprint"] = Build.FINGERPRINT
                var androidId = ""
                try {
                    androidId = Settings.Secure.getString(deviceUtils.appContext.contentResolver, Settings.Secure.ANDROID_ID)
                } catch (e: RuntimeException) {
                    // The device id falls back to an empty string
                }
                propertiesMap["DeviceId"] = androidId
                val model = Build.MODEL
                val manufacturer = Build.MANUFACTURER
                // If the model already contains the manufacturer text, only the model is
                // capitalised. Otherwise the value is the capitalised manufacturer, a space and
                // the raw model. For example, manufacturer "acme" with model "X1" gives
                // capitalize("acme") + " X1".
                propertiesMap["DeviceMake"] =
                    if (model.contains(manufacturer)) deviceUtils.capitalize(model) else deviceUtils.capitalize(
                        manufacturer
                    ) + " " + model
                propertiesMap["OSVersion"] = Build.VERSION.SDK_INT
                propertiesMap["DeviceType"] =
                    if (deviceUtils.appContext.resources.getBoolean(R.bool.isTablet)) 1 else 0
                val metrics = deviceUtils.appContext.resources.displayMetrics
                Timber.d("metrics.densityDpi" + metrics.densityDpi)
                val density = metrics.densityDpi
                var DeviceDensity = ""
                // Branches are tried top to bottom. A densityDpi of 480 gives XXHDPI, 400 gives
                // XHDPI, 213 (TV) and 120 both give HDPI, and 200 or 160 give MDPI.
                when {
                    density >= DisplayMetrics.DENSITY_XXXHIGH || density >= DisplayMetrics.DENSITY_XXHIGH -> DeviceDensity = "XXHDPI"
                    density >= DisplayMetrics.DENSITY_XHIGH -> DeviceDensity = "XHDPI"
                    density >= DisplayMetrics.DENSITY_HIGH || density == DisplayMetrics.DENSITY_TV || density < DisplayMetrics.DENSITY_MEDIUM -> DeviceDensity = "HDPI"
                    else -> DeviceDensity = "MDPI"
                }
                propertiesMap["DeviceDensity"] = DeviceDensity
                val cm2 = deviceUtils.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork2 = cm2.activeNetworkInfo
                val NetworkInfo: String
                // "wifi" only for a connected Wi-Fi active network. A mobile network, a
                // disconnected Wi-Fi or no network at all falls back to getNetworkGeneration.
                if (activeNetwork2 != null) {
                    if (activeNetwork2.type == ConnectivityManager.TYPE_WIFI
                        && activeNetwork2.isConnected
                    ) {
                        NetworkInfo = "wifi"
                    } else {
                        NetworkInfo = deviceUtils.getNetworkGeneration()
                    }
                } else {
                    NetworkInfo = deviceUtils.getNetworkGeneration()
                }
                propertiesMap["NetworkInfo"] = NetworkInfo
                propertiesMap["SubscriptionAccessLevel"] = customerProvider.getLiveEventTitle()
                propertiesMap["CustomerID"] = customerProvider.getLiveEventId()
                // Common values replace any same-named key the event already carried, so an event
                // cannot override these properties.
                eventProperties.putAll(propertiesMap)
                Timber.d("Incoming event --> ${event.eventName} , properties = \n $eventProperties")
                // Track event to CleverTap
                if (event.isCleverTapEnabled && analyticsConfig.isCleverTapEnabled) {
                    val eventName = event.eventName
                    val hasEventName = eventName.isNotEmpty()
                    if (hasEventName) {
                        try {
                            cleverTapTracker.cleverTapApi.pushEvent(
                                eventName.replace(":", " "),
                                eventProperties
                            )
                        } catch (e: RuntimeException) {
                            // Tracking failures, including an uninitialised client, are ignored
                        }
                    }
                }

                // Track event to AppsFlyer
                if (event.isAppsFlyerEnabled && analyticsConfig.isAppsFlyerEnabled) {
                    // Not wrapped in a try, so an exception here propagates out of onEvent and the
                    // Firebase step is skipped.
                    val appsFlyerLib = firebaseTracker.appsFlyerLib
                    appsFlyerLib.trackEvent(
                        firebaseTracker.application.applicationContext,
                        event.eventName,
                        eventProperties
                    )
                }

                // Track event to Firebase
                if(event.isFirebaseEnabled && analyticsConfig.isFirebaseEnabled) {
                    // Exactly the 18 keys added during enrichment; the event's own keys are never
                    // in this list.
                    val keyToRemove = listOf("AppSessionId","GooglePlayServicesVersion","GooglePlayServicesVersionCode", "GoogleApiVersionCode", "isOnline", "ets",
                        "AppVersionCode", "AppVersionName", "DeviceModel", "DeviceFingerprint", "DeviceId", "DeviceMake", "OSVersion", "DeviceType",
                        "DeviceDensity", "NetworkInfo","SubscriptionAccessLevel", "CustomerID")

                    // Dropping happens only above 25 entries. An event with 8 own properties has
                    // 26 in total, so the 18 common keys are dropped and the 8 remain; with 7 own
                    // properties all 25 are kept. Because this runs after the other destinations,
                    // they still received the full map.
                    if(eventProperties.size>25){
                        for(key in keyToRemove){
                            eventProperties.remove(key)
                        }
                    }

                    // Keys have spaces replaced by underscores before truncate(40), so "Event
                    // Timestamp" becomes "Event_Timestamp".
                    val list = arrayListOf<Pair<String,Any>>()
                    eventProperties.forEach { (key,value) ->
                        val fixedKey = key.replace(' ','_').truncate(40)
                        // Strings and joined lists are truncated to 100, Ints widen to Long and
                        // Floats to Double, and Booleans become "true" or "false". Everything
                        // else, including Double and null, is sent as its toString text, so a null
                        // value becomes "null".
                        val newValue = when(value){
                            is String -> {
                                (value as String).truncate(100)
                            }
                            is Int -> (value as Int).toLong()
                            is Float -> (value as Float).toDouble()
                            is Boolean -> value.toString()
                            is List<*> -> ((value as List<*>).joinToString()).truncate(100)
                            is Long -> value.toLong()
                            else -> value.toString()
                        }
                        list.add(Pair(fixedKey,newValue))
                    }

                    // After the conversion above, values are only Strings, Longs or Doubles.
                    // Strings land in putCharSequence because String is a CharSequence and no
                    // String branch comes first. A type matching no branch throws
                    // IllegalArgumentException, which onEvent does not catch.
                    val bundle = Bundle().apply {
                        list.forEach { (k, v) ->
                            when (v) {
                                null -> putString(k, null)
                                is Boolean -> putBoolean(k, v)
                                is Byte -> putByte(k, v)
                                is Char -> putChar(k, v)
                                is Short -> putShort(k, v)
                                is Int -> putInt(k, v)
                                is Long -> putLong(k, v)
                                is Float -> putFloat(k, v)
                                is Double -> putDouble(k, v)
                                is Bundle -> putBundle(k, v)
                                is CharSequence -> putCharSequence(k, v)
                                is Parcelable -> putParcelable(k, v)
                                is BooleanArray -> putBooleanArray(k, v)
                                is ByteArray -> putByteArray(k, v)
                                is ShortArray -> putShortArray(k, v)
                                is CharArray -> putCharArray(k, v)
                                is IntArray -> putIntArray(k, v)
                                is LongArray -> putLongArray(k, v)
                                is FloatArray -> putFloatArray(k, v)
                                is DoubleArray -> putDoubleArray(k, v)
                                is Array<*> -> when {
                                    Parcelable::class.java.isAssignableFrom(v.javaClass.componentType) ->
                                        @Suppress("UNCHECKED_CAST")
                                        putParcelableArray(k, v as Array<Parcelable>)
                                    String::class.java.isAssignableFrom(v.javaClass.componentType) ->
                                        @Suppress("UNCHECKED_CAST")
                                        putStringArray(k, v as Array<String>)
                                    CharSequence::class.java.isAssignableFrom(v.javaClass.componentType) ->
                                        @Suppress("UNCHECKED_CAST")
                                        putCharSequenceArray(k, v as Array<CharSequence>)
                                    Serializable::class.java.isAssignableFrom(v.javaClass.componentType) ->
                                        putSerializable(k, v)
                                    else -> throw IllegalArgumentException("Illegal value array type ${v.javaClass.componentType.canonicalName} for key \"$k\"")
                                }
                                is Serializable -> putSerializable(k, v)
                                else -> when {
                                    v is Binder -> putBinder(k, v)
                                    v is Size -> putSize(k, v)
                                    v is SizeF -> putSizeF(k, v)
                                    else -> throw IllegalArgumentException("Illegal value type ${v::class.java.canonicalName} for key \"$k\"")
                                }
                            }
                        }
                    }
                    // The event name gets the same treatment as keys, so "Start Stream Click" is
                    // logged as "Start_Stream_Click".
                    firebaseAnalytics.logEvent(event.eventName.replace(' ','_').truncate(40),bundle)
                }
                }

            is PropertyBag -> {
                // Profile properties are forwarded unchanged, with none of the common enrichment.
                val propMap = event.props
                // Gated only by the config flag, since a PropertyBag has no per-destination flags
                // here; unlike the event push, exceptions are not caught.
                if (analyticsConfig.isCleverTapEnabled) {
                    cleverTapTracker.cleverTapApi.pushProfile(propMap)
                }

                if (analyticsConfig.isAppsFlyerEnabled) {
                    // Built with a string template, so a missing or null Identity entry sets the
                    // user id to the text "null".
                    firebaseTracker.appsFlyerLib.setCustomerUserId("${propMap["Identity"]}")

                    firebaseTracker.appsFlyerLib.setAdditionalData(propMap)
                }

            }

        }

    }
}
