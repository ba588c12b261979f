/*
 * Builds a NetworkMonitor from a context, a ConnectivityManager and a NetworkRequest, each fetched
 * from its own provider. Every get call asks each provider again and constructs a fresh monitor.
 * Whether the inputs are shared between monitors depends on how those providers are scoped.
 */
package app.common.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;

import javax.inject.Provider;

public final class ConnectivityMonitorFactory implements Provider {
    public final Provider<Context> contextProvider;

    public final Provider<ConnectivityManager> connectivityManagerProvider;

    public final Provider<NetworkRequest> networkRequestProvider;

    public ConnectivityMonitorFactory(Provider<Context> contextProvider, Provider<ConnectivityManager> connectivityManagerProvider, Provider<NetworkRequest> networkRequestProvider) {
        this.contextProvider = contextProvider;
        this.connectivityManagerProvider = connectivityManagerProvider;
        this.networkRequestProvider = networkRequestProvider;
    }

    @Override
    public Object get() {
        Context context = contextProvider.get();
        ConnectivityManager connectivityManager = connectivityManagerProvider.get();
        NetworkRequest networkRequest = networkRequestProvider.get();
        return new NetworkMonitor(context, connectivityManager, networkRequest);
    }
}
