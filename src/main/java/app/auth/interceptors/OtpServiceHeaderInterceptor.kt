/*
 * Stamps every outgoing request with fixed client headers: package name, app version, Android SDK
 * level, device brand and model, plus constant IMEI, user type and timezone values. It logs the
 * resulting headers and then proceeds with the rebuilt request.
 */
package app.auth.interceptors

import android.content.Context
import android.os.Build
import app.common.getVersionName
import app.common.support.PreferencesHolder
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class OtpServiceHeaderInterceptor(
    private val context: Context,

    private val dataStoreUtils: PreferencesHolder

) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()

        runBlocking {
            // addHeader appends rather than replaces, so any same-named header already on the
            // request is kept alongside these.
            request.addHeader("X-AppId", context.packageName)
            request.addHeader("X-AppVersion", context.getVersionName())
            request.addHeader("X-DeviceOS", "Android ${Build.VERSION.SDK_INT}")
            request.addHeader("X-PhoneMake", Build.BRAND)
            request.addHeader("X-PhoneModel", Build.MODEL)
            request.addHeader("X-IMEI", "NA")
            request.addHeader("X-User-Type", "customer")
            request.addHeader("Gojek-Timezone", "Asia/Jakarta")
        }

        val requestBuilder = request.build()

        // Logs the full header set as sent, not only the ones added here.
        Timber.d("Request headers ${requestBuilder.headers}")
        return chain.proceed(requestBuilder)
    }
}
