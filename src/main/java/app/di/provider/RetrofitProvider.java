/*
 * Assembles a Retrofit from three injected parts: the base URL, the OkHttpClient and one converter
 * factory. Each get() pulls all three again and builds a new Retrofit.
 */
package app.di.provider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The feature API Retrofit, on the API client and the feature base URL.
 */
public final class RetrofitProvider implements Provider {
    public final PreferencesModule module;
    public final Provider<OkHttpClient> clientProvider;
    public final Provider<String> baseUrlProvider;
    public final Provider<Converter.Factory> converterFactoryProvider;

    public RetrofitProvider(PreferencesModule module, Provider<OkHttpClient> clientProvider,
            Provider<String> baseUrlProvider, Provider<Converter.Factory> converterFactoryProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.converterFactoryProvider = converterFactoryProvider;
    }

    @Override
    public Object get() {
        // baseUrl() throws IllegalArgumentException when the URL's path does not end in "/", so a
        // bad URL fails here rather than on the first call; the one factory added here converts
        // request and response bodies for the services made from this Retrofit.
        return new Retrofit.Builder()
                .baseUrl(baseUrlProvider.get())
                .client(clientProvider.get())
                .addConverterFactory(converterFactoryProvider.get())
                .build();
    }
}
