package app.auth.common;

import javax.inject.Provider;

import kotlin.Pair;

/**
 * The goId client id and secret, as the pair (clientId, clientSecret).
 */
public final class ClientCredentialsProvider implements Provider {
    public final AuthStub module;

    public ClientCredentialsProvider(AuthStub module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new Pair<>("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET");
    }
}
