/*
 * Copies each outgoing request, has AuthUtils add the GOID support headers in their bearer
 * variant, logs the method and proceeds with the rebuilt request; the bearer call is what sets it
 * apart from the two GOID interceptors.
 */
package app.auth.interceptors

import android.content.Context
import app.auth.AuthUtils
import app.common.support.PreferencesHolder
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class GoPlayAuthHeaderInterceptor(
    private val context: Context,

    private val dataStoreUtils: PreferencesHolder
) : Interceptor {


    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val request = original.newBuilder()
        runBlocking {
            AuthUtils.addGOIDSupportHeadersWithBearer(
                builder = request,
                preferences = dataStoreUtils,
                context = context
            )
        }
        // Only the original method is logged, not the added headers.
        Timber.d("Method is ${original.method}")

        return chain.proceed(request.build())
    }
}
