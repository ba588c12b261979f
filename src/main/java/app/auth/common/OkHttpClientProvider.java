package app.auth.common;

import android.content.Context;

import app.auth.interceptors.GoPlayAuthHeaderInterceptor;
import app.common.support.PreferencesHolder;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The client for the service API: the base client plus the goId headers with the bearer token.
 */
public final class OkHttpClientProvider implements Provider {
    public final AuthStub module;
    public final Provider<Context> contextProvider;
    public final Provider<OkHttpClient> baseClientProvider;
    public final Provider<PreferencesHolder> preferencesHolderProvider;

    public OkHttpClientProvider(AuthStub module, Provider<Context> contextProvider, Provider<OkHttpClient> baseClientProvider,
            Provider<PreferencesHolder> preferencesHolderProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.baseClientProvider = baseClientProvider;
        this.preferencesHolderProvider = preferencesHolderProvider;
    }

    @Override
    public Object get() {
        return baseClientProvider.get().newBuilder()
                .addInterceptor(new GoPlayAuthHeaderInterceptor(contextProvider.get(), preferencesHolderProvider.get()))
                .build();
    }
}
