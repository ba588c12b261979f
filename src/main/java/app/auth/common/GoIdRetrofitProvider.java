package app.auth.common;

import app.auth.di.common.AuthRetrofitProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Converter;

/**
 * The goId Retrofit used for token refresh, on the client without an authenticator.
 */
public final class GoIdRetrofitProvider extends AuthRetrofitProvider {
    public GoIdRetrofitProvider(AuthStub module, Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider,
            Provider<Converter.Factory> converterFactoryProvider) {
        super(module, clientProvider, baseUrlProvider, converterFactoryProvider);
    }
}
