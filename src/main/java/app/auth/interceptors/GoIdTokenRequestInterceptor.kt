/*
 * Builds a copy of each request, lets AuthUtils add the GOID support headers, logs the original
 * method and proceeds with the copy, just as the GOID auth header interceptor does.
 */
package app.auth.interceptors

import android.content.Context
import app.auth.AuthUtils
import app.common.support.PreferencesHolder
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class GoIdTokenRequestInterceptor(
    private val context: Context,

    private val dataStoreUtils: PreferencesHolder
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val request = original.newBuilder()
        // The headers go onto the builder before build, so the request passed to proceed carries
        // them.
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
