/*
 * Supplies the PayoutApi network service, which is the type PayoutUseCaseProvider's
 * serviceProvider yields. It is built by the Retrofit instance that retrofitProvider returns when
 * get is called.
 */
package app.constants;

import java.util.Objects;

import javax.inject.Provider;

import app.performer.api.PayoutApi;
import retrofit2.Retrofit;

public final class PayoutApiProvider implements Provider {
    public final Tags module;
    public final Provider<Retrofit> retrofitProvider;

    public PayoutApiProvider(Tags module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        PayoutApi service = retrofitProvider.get().create(PayoutApi.class);
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
