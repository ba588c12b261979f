package app.di.viewmodel;

import java.util.Map;

import p0.r.h0;

/**
 * get reads the map only when it runs, not at construction, and wraps it in a new factory on every
 * call.
 */
public final class MapViewModelFactoryProvider implements s0.a.a {
    public final s0.a.a<Map<Class<? extends h0>, s0.a.a<h0>>> mapProvider;

    public MapViewModelFactoryProvider(s0.a.a<Map<Class<? extends h0>, s0.a.a<h0>>> mapProvider) {
        this.mapProvider = mapProvider;
    }

    @Override
    public Object get() {
        Map<Class<? extends h0>, s0.a.a<h0>> map = mapProvider.get();
        return new MapViewModelFactory(map);
    }
}
