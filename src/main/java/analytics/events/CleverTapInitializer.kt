package analytics.events

import android.app.Application

class CleverTapInitializer(private val application: Application,var config: AnalyticsConfig) {
    lateinit var cleverTapApi : e.g.a.a.p

    init {
        try {
            // Credentials are set before the instance is fetched below.
            e.g.a.a.p.d(
              config.cleverTapAccountId,
                config.cleverTapAccountToken
            )
            // A null result throws here; the catch then leaves cleverTapApi uninitialized.
            cleverTapApi = e.g.a.a.p.k(application)!!
            synchronized(e.g.a.a.c::class.java) {
                e.g.a.a.c.a(application, null)
            }
            // Library log level: more output when debugging
            if(config.debug) {

               e.g.a.a.p.c_4 = 2
            } else {
                e.g.a.a.p.c_4 = 0
            }

        } catch (ex: RuntimeException) {
            // Only RuntimeException is caught; Errors still escape the constructor.
            y0.a.a.d.c(ex)
        }
    }
}
