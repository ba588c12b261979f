package app.auth.common;

import app.auth.di.common.AuthRetrofitProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Converter;

/**
 * The service API Retrofit, used for registration.
 */
public final class ServiceRetrofitProvider extends AuthRetrofitProvider {
    public ServiceRetrofitProvider(AuthStub module, Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider,
            Provider<Converter.Factory> converterFactoryProvider) {
        super(module, clientProvider, baseUrlProvider, converterFactoryProvider);
    }
}
