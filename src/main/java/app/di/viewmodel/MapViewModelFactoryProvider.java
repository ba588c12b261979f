/*
 * Builds a MapViewModelFactory around the map of ViewModel classes to their providers, fetching
 * that map from its own Provider on each get() call rather than once at construction.
 */
package app.di.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

public final class MapViewModelFactoryProvider implements Provider {
    public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider;

    public MapViewModelFactoryProvider(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
        this.mapProvider = mapProvider;
    }

    @Override
    public Object get() {
        Map<Class<? extends ViewModel>, Provider<ViewModel>> map = mapProvider.get();
        return new MapViewModelFactory(map);
    }
}
