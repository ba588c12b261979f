package app.di.provider;

import app.common.support.PreferencesHolder;
import app.network.DeviceHeaderInterceptor;

import javax.inject.Provider;

/**
 * Builds the interceptor that adds the device headers and the stored access token to API calls.
 */
public final class DataStoreProvider implements Provider {
    public final PreferencesModule module;
    public final Provider<PreferencesHolder> preferencesHolderProvider;

    public DataStoreProvider(PreferencesModule module, Provider<PreferencesHolder> preferencesHolderProvider) {
        this.module = module;
        this.preferencesHolderProvider = preferencesHolderProvider;
    }

    @Override
    public Object get() {
        return new DeviceHeaderInterceptor(preferencesHolderProvider.get());
    }
}
