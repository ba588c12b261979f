package app.auth.common;

import android.content.Context;

import app.auth.interceptors.GoIdAuthHeaderInterceptor;
import app.common.support.PreferencesHolder;
import e.b.a.b.h.authenticator.NetworkAuthenticator;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The client for goId sign-in calls: the base client plus the goId headers and the token authenticator.
 */
public final class AuthOkHttpClientProvider implements Provider {
    public final AuthStub module;
    public final Provider<Context> contextProvider;
    public final Provider<OkHttpClient> baseClientProvider;
    public final Provider<PreferencesHolder> preferencesHolderProvider;
    public final Provider<NetworkAuthenticator> authenticatorProvider;

    public AuthOkHttpClientProvider(AuthStub module, Provider<Context> contextProvider, Provider<OkHttpClient> baseClientProvider,
            Provider<PreferencesHolder> preferencesHolderProvider, Provider<NetworkAuthenticator> authenticatorProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.baseClientProvider = baseClientProvider;
        this.preferencesHolderProvider = preferencesHolderProvider;
        this.authenticatorProvider = authenticatorProvider;
    }

    @Override
    public Object get() {
        return baseClientProvider.get().newBuilder()
                .addInterceptor(new GoIdAuthHeaderInterceptor(contextProvider.get(), preferencesHolderProvider.get()))
                .authenticator(authenticatorProvider.get())
                .build();
    }
}
