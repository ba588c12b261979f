package app.auth.common;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The OTP service Retrofit.
 */
public final class OtpRetrofitProvider implements Provider {
    public final AuthStub module;
    public final Provider<OkHttpClient> clientProvider;
    public final Provider<String> baseUrlProvider;
    public final Provider<Converter.Factory> converterFactoryProvider;

    public OtpRetrofitProvider(AuthStub module, Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider,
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
