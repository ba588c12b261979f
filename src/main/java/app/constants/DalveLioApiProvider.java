/*
 * Supplies the GradingApi network service: get asks retrofitProvider for a Retrofit instance and
 * has it create an implementation of the GradingApi interface.
 */
package app.constants;

import java.util.Objects;

import javax.inject.Provider;

import app.performer.api.GradingApi;
import retrofit2.Retrofit;

public final class DalveLioApiProvider implements Provider {
    public final Tags module;
    public final Provider<Retrofit> retrofitProvider;

    public DalveLioApiProvider(Tags module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        GradingApi service = retrofitProvider.get().create(GradingApi.class);
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
