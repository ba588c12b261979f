/*
 * Supplies the EventQueryApi service, which is the type EventUseCaseProvider's serviceProvider
 * yields. get creates it from the Retrofit instance obtained on that call.
 */
package app.constants;

import java.util.Objects;

import javax.inject.Provider;

import app.performer.api.EventQueryApi;
import retrofit2.Retrofit;

public final class EventApiProvider implements Provider {
    public final Tags module;
    public final Provider<Retrofit> retrofitProvider;

    public EventApiProvider(Tags module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        EventQueryApi service = retrofitProvider.get().create(EventQueryApi.class);
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
