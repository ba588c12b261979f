package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

import app.shared.coroutines.channels.CoroutineUtils;

public final class ApiServiceFactory implements Provider {
    public final EmptyMarker module;

    public ApiServiceFactory(EmptyMarker module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        // Calls createChannel again on every get(). This provider keeps no instance, so sharing
        // one channel depends on how the provider is scoped.
        return CoroutineUtils.createChannel(-2, null, null, 6);
    }
}
