/*
 * Adds the stored app, user, device and extra headers to each outgoing OkHttp request. Every call
 * reads the header bundle fresh from the store, so a newly saved header applies to the next
 * request without rebuilding the client.
 */
package app.beacon.network

import app.beacon.persistent.HeaderStore
import okhttp3.Interceptor
import okhttp3.Response

internal class HeaderInterceptor(
    private val headerStore: HeaderStore,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val header = headerStore.get()
        // With no stored header, the original request passes through untouched at the final
        // return.
        if (header != null) {
            // addHeader appends rather than replaces, so a header the caller already set is kept
            // and the stored value is added beside it.
            val builder = chain.request().newBuilder()
            val generics = header.genericsHeader
            with(builder) {
                addHeader("x-app-session", generics.appSession)
                addHeader("x-app-platform", generics.appPlatform)
                addHeader("x-app-version-code", generics.appVersionCode.toString())
                addHeader("x-app-version", generics.appVersion)
                addHeader("x-app-source", generics.appSource)
            }
            val auth = header.authenticationHeader
            with(builder) {
                addHeader("Authorization", auth.authorization)
                addHeader("go-user-email", auth.userEmail)
                addHeader("go-user-name", auth.userName)
                addHeader("go-user-phone", auth.userPhone)
                addHeader("go-user-wallet-id", auth.userWalletId)
                addHeader("go-owner-id", auth.ownerId)
                addHeader("go-owner-type", auth.ownerType)
            }

            with(builder) {
                val deviceHeader = header.deviceHeader
                // The device group is optional; when it is null, no device headers are sent.
                if (deviceHeader != null) {
                    addHeader("x-device-brand", deviceHeader.deviceBrand)
                    addHeader("x-device-model", deviceHeader.deviceModel)
                }
            }

            // Extra pairs are added last, after all the fixed headers.
            header.additionalHeader.forEach { (key, value) ->
                builder.addHeader(key, value)
            }

            val request = builder.build()
            return chain.proceed(request)
        }
        return chain.proceed(chain.request())
    }
}
