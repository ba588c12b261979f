package app.auth.common;

import javax.inject.Provider;

import auth.repo.impl.AuthRepoImpl;
import kotlinx.serialization.json.Json;
import retrofit2.Retrofit;

/**
 * Builds the auth repository: sign-in on the goId Retrofit, OTP retry on the OTP Retrofit and
 * registration on the service Retrofit.
 */
public final class RepositoryProvider implements Provider {
    public final AuthStub module;
    public final Provider<Json> jsonProvider;
    public final Provider<Retrofit> authRetrofitProvider;
    public final Provider<Retrofit> serviceRetrofitProvider;
    public final Provider<Retrofit> otpRetrofitProvider;

    public RepositoryProvider(AuthStub module, Provider<Json> jsonProvider, Provider<Retrofit> authRetrofitProvider,
            Provider<Retrofit> serviceRetrofitProvider, Provider<Retrofit> otpRetrofitProvider) {
        this.module = module;
        this.jsonProvider = jsonProvider;
        this.authRetrofitProvider = authRetrofitProvider;
        this.serviceRetrofitProvider = serviceRetrofitProvider;
        this.otpRetrofitProvider = otpRetrofitProvider;
    }

    @Override
    public Object get() {
        // AuthRepoImpl takes (json, goId, otp, goPlay).
        return new AuthRepoImpl(jsonProvider.get(), authRetrofitProvider.get(), otpRetrofitProvider.get(),
                serviceRetrofitProvider.get());
    }
}
