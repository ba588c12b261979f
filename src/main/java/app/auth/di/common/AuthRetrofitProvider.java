package app.auth.di.common;

import app.auth.common.AuthStub;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The goId Retrofit for sign-in calls, on the client with the authenticator.
 */
public class AuthRetrofitProvider implements Provider {
    public final AuthStub module;
    public final Provider<OkHttpClient> clientProvider;
    public final Provider<String> baseUrlProvider;
    public final Provider<Converter.Factory> converterFactoryProvider;

    public AuthRetrofitProvider(AuthStub module, Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider,
            Provider<Converter.Factory> converterFactoryProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.converterFactoryProvider = converterFactoryProvider;
    }

    @Override
    public Object get() {
        return new Retrofit.Builder()
                .baseUrl(baseUrlProvider.get())
                .client(clientProvider.get())
                .addConverterFactory(converterFactoryProvider.get())
                .build();
    }
}
