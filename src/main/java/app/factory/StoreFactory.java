/*
 * Creates a NotificationWorkerFactory from a Json instance and a PreferencesHolder, reading both
 * providers on every get call, so each result depends on how those providers are scoped.
 */
package app.factory;

import javax.inject.Provider;

import app.common.support.PreferencesHolder;

import kotlinx.serialization.json.Json;

/**
 * Implements the raw Provider type, so get returns Object and callers must cast the result.
 */
public final class StoreFactory implements Provider {

    public final Provider<Json> configProvider;

    public final Provider<PreferencesHolder> storeProvider;

    public StoreFactory(Provider<Json> configProvider, Provider<PreferencesHolder> storeProvider) {
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public Object get() {
        Json config = configProvider.get();
        PreferencesHolder store = storeProvider.get();
        return new NotificationWorkerFactory(config, store);
    }
}
