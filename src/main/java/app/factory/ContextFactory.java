package app.factory;

import android.content.Context;

import javax.inject.Provider;

/**
 * Raw Provider whose get builds a new EventNotificationScheduler on every call, pulling the
 * context and config from their providers each time.
 */
public final class ContextFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<u0.b.o.a> configProvider;

    public ContextFactory(Provider<Context> contextProvider, Provider<u0.b.o.a> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        Context context = contextProvider.get();
        u0.b.o.a config = configProvider.get();
        return new EventNotificationScheduler(context, config);
    }
}
