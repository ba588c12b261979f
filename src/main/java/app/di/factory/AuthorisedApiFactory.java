package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

import app.client.android.streaming.data.api.StreamingApiClient;
import streaming.api.StreamingService;

import t0.a0.b.l;

import x0.b0;

public final class AuthorisedApiFactory implements Provider {
    public final EmptyMarker module;

    public final Provider<b0> retrofitProvider;

    public AuthorisedApiFactory(EmptyMarker module, Provider<b0> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        EmptyMarker currentModule = module;
        // retrofitProvider is asked for its value before the module check, so its failure surfaces
        // first and a null module is reported only afterwards.
        b0 retrofit = retrofitProvider.get();
        Objects.requireNonNull(currentModule);
        l.e(retrofit, "authorisedRetrofit");
        // Builds a separate StreamingApiClient on every get().
        return new StreamingApiClient(retrofit.b(StreamingService.class));
    }
}
