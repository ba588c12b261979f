/*
 * Copies each outgoing request into a builder, has AuthUtils add the GOID support headers to it,
 * logs the request method and sends the rebuilt request down the chain.
 */
package app.auth.interceptors

import android.content.Context
import app.auth.AuthUtils
import app.common.support.PreferencesHolder
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class GoIdAuthHeaderInterceptor(
    private val context: Context,

    private val dataStoreUtils: PreferencesHolder

) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val request = original.newBuilder()
        // runBlocking holds the OkHttp calling thread until the header step ends, since intercept
        // must return a Response synchronously.
        runBlocking {
            AuthUtils.addGOIDSupportHeaders(
                builder = request,
                preferences = dataStoreUtils,
                context = context
            )
        }
        Timber.d("Method is ${original.method}")

        return chain.proceed(request.build())
    }
}
