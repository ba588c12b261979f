package app.factory;

import javax.inject.Provider;

import app.common.support.PreferencesHolder;

/**
 * Raw Provider that builds a fresh NotificationWorkerFactory per get call, reading the config and
 * the preferences holder anew each time.
 */
public final class StoreFactory implements Provider {

    public final Provider<u0.b.o.a> configProvider;

    public final Provider<PreferencesHolder> storeProvider;

    public StoreFactory(Provider<u0.b.o.a> configProvider, Provider<PreferencesHolder> storeProvider) {
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public Object get() {
        u0.b.o.a config = configProvider.get();
        PreferencesHolder store = storeProvider.get();
        return new NotificationWorkerFactory(config, store);
    }
}
