package app.auth.common;

import java.util.Objects;

import javax.inject.Provider;

import app.auth.api.RefreshTokenApi;
import retrofit2.Retrofit;

/**
 * Supplies RefreshTokenApi from the goId Retrofit.
 */
public final class TokenRefreshServiceProvider implements Provider {
    public final AuthStub module;
    public final Provider<Retrofit> retrofitProvider;

    public TokenRefreshServiceProvider(AuthStub module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        RefreshTokenApi service = retrofitProvider.get().create(RefreshTokenApi.class);
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
