/*
 * Supplies a ConnectivityManager to dependency injection. Each get() takes a Context from
 * contextProvider and asks it for the connectivity service, so the result depends on the context
 * that provider returns at that moment.
 */
package app.common.viewmodel.util;

import android.content.Context;
import android.net.ConnectivityManager;

import javax.inject.Provider;

import viewmodel.util.Placeholder;

/**
 * Looks the system ConnectivityManager up from the context on every get().
 */
public final class ConnectivityManagerProvider implements Provider {
    public final Placeholder module;
    public final Provider<Context> contextProvider;

    public ConnectivityManagerProvider(Placeholder module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        // The result is cast to ConnectivityManager, but get() returns Object because it
        // implements the raw Provider type.
        return (ConnectivityManager) contextProvider.get().getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
