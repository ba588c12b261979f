package app.auth.common;

import app.auth.di.common.AuthRetrofitProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Converter;

/**
 * The OTP service Retrofit.
 */
public final class OtpRetrofitProvider extends AuthRetrofitProvider {
    public OtpRetrofitProvider(AuthStub module, Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider,
            Provider<Converter.Factory> converterFactoryProvider) {
        super(module, clientProvider, baseUrlProvider, converterFactoryProvider);
    }
}
