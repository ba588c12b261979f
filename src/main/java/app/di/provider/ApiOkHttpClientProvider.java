/*
 * Derives the API client from the base OkHttpClient through newBuilder(), adding one header
 * interceptor and one authenticator. Each get() pulls a fresh base client, interceptor and
 * authenticator, and builds a new client from them.
 */
package app.di.provider;

import app.network.DeviceHeaderInterceptor;
import e.b.a.b.h.authenticator.NetworkAuthenticator;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The feature API client: the base client plus the device headers and the token authenticator.
 */
public final class ApiOkHttpClientProvider implements Provider {
    public final PreferencesModule module;
    public final Provider<OkHttpClient> baseClientProvider;
    public final Provider<DeviceHeaderInterceptor> headerInterceptorProvider;
    public final Provider<NetworkAuthenticator> authenticatorProvider;

    public ApiOkHttpClientProvider(PreferencesModule module, Provider<OkHttpClient> baseClientProvider,
            Provider<DeviceHeaderInterceptor> headerInterceptorProvider, Provider<NetworkAuthenticator> authenticatorProvider) {
        this.module = module;
        this.baseClientProvider = baseClientProvider;
        this.headerInterceptorProvider = headerInterceptorProvider;
        this.authenticatorProvider = authenticatorProvider;
    }

    @Override
    public Object get() {
        // newBuilder() keeps the base client's interceptors and settings and shares its connection
        // pool and threads, so the header interceptor runs after any interceptors the base already
        // has; OkHttp calls the authenticator when a response comes back 401.
        return baseClientProvider.get().newBuilder()
                .addInterceptor(headerInterceptorProvider.get())
                .authenticator(authenticatorProvider.get())
                .build();
    }
}
