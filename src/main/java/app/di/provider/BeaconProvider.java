package app.di.provider;

import android.content.Context;

import app.beacon.Beacon;

import javax.inject.Provider;

/**
 * Builds a Beacon on the beacon base URL. A new one per get(), so the binding must be scoped.
 */
public final class BeaconProvider implements Provider {
    public final PreferencesModule module;
    public final Provider<Context> contextProvider;
    public final Provider<String> baseUrlProvider;

    public BeaconProvider(PreferencesModule module, Provider<Context> contextProvider, Provider<String> baseUrlProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Object get() {
        return new Beacon(contextProvider.get(), baseUrlProvider.get());
    }
}
