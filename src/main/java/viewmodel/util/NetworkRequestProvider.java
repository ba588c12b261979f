/*
 * Each get() returns a NetworkRequest built from a default Builder, with no transports or
 * capabilities added by this code.
 */
package viewmodel.util;

import javax.inject.Provider;

import android.net.NetworkRequest;

public final class NetworkRequestProvider implements Provider {

    public final Placeholder module;

    public NetworkRequestProvider(Placeholder module) {
        this.module = module;
    }

    @Override
    public Object get() {
        NetworkRequest networkRequest = new NetworkRequest.Builder().build();
        return networkRequest;
    }
}
