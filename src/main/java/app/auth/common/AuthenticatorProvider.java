package app.auth.common;

import javax.inject.Provider;

import app.auth.api.RefreshTokenApi;
import app.common.support.PreferencesHolder;
import e.b.a.b.h.authenticator.NetworkAuthenticator;
import kotlinx.serialization.json.Json;

/**
 * Builds the OkHttp authenticator that refreshes the access token on a 401.
 */
public final class AuthenticatorProvider implements Provider {
    public final AuthStub module;
    public final Provider<RefreshTokenApi> refreshTokenApiProvider;
    public final Provider<Json> jsonProvider;
    public final Provider<PreferencesHolder> preferencesHolderProvider;

    public AuthenticatorProvider(AuthStub module, Provider<RefreshTokenApi> refreshTokenApiProvider,
            Provider<Json> jsonProvider, Provider<PreferencesHolder> preferencesHolderProvider) {
        this.module = module;
        this.refreshTokenApiProvider = refreshTokenApiProvider;
        this.jsonProvider = jsonProvider;
        this.preferencesHolderProvider = preferencesHolderProvider;
    }

    @Override
    public Object get() {
        return new NetworkAuthenticator(refreshTokenApiProvider.get(), jsonProvider.get(), preferencesHolderProvider.get());
    }
}
