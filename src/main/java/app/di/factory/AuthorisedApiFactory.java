/*
 * Wraps a Retrofit-generated StreamingService in a StreamingSocket, building a new service and a
 * new socket on each get call.
 */
package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;
import streaming.api.StreamingService;
import streaming.socket.StreamingSocket;

public final class AuthorisedApiFactory implements Provider {
    public final EmptyMarker module;

    public final Provider<Retrofit> retrofitProvider;

    public AuthorisedApiFactory(EmptyMarker module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        EmptyMarker currentModule = module;
        Retrofit retrofit = retrofitProvider.get();
        Objects.requireNonNull(currentModule);
        // The Retrofit instance is fetched before either null check, so its provider runs even
        // when module is null. A null retrofit fails with the message "authorisedRetrofit".
        Objects.requireNonNull(retrofit, "authorisedRetrofit");
        return new StreamingSocket(retrofit.create(StreamingService.class));
    }
}
