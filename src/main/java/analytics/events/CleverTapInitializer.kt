/*
 * Configures CleverTap on construction: it applies the config's account id and token, takes the
 * default instance, and registers lifecycle callbacks under a class lock. It then sets the log
 * level to 2 in debug and 0 otherwise. Any RuntimeException is only logged.
 */
package analytics.events

import android.app.Application
import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.clevertap.android.sdk.CleverTapAPI
import timber.log.Timber

class CleverTapInitializer(private val application: Application,var config: AnalyticsConfig) {
    lateinit var cleverTapApi : CleverTapAPI

    init {
        try {
            CleverTapAPI.changeCredentials(
              config.cleverTapAccountId,
                config.cleverTapAccountToken
            )
            // If the instance is null, !! throws NullPointerException; the catch logs it and
            // cleverTapApi stays unassigned.
            cleverTapApi = CleverTapAPI.getDefaultInstance(application)!!
            synchronized(ActivityLifecycleCallback::class.java) {
                ActivityLifecycleCallback.register(application, null)
            }
            // Library log level: more output when debugging
            if(config.debug) {

               CleverTapAPI.setDebugLevel(2)
            } else {
                CleverTapAPI.setDebugLevel(0)
            }

        } catch (ex: RuntimeException) {
            Timber.e(ex)
        }
    }
}
