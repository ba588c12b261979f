package app.auth.common;

import javax.inject.Provider;

import app.auth.api.RefreshTokenApi;
import app.auth.refresh.ValmeLinUnauthorizedHandler;
import app.common.support.PreferencesHolder;

/**
 * Builds the handler that refreshes the tokens when the beacon upload is unauthorized.
 */
public final class TokenInterceptorProvider implements Provider {
    public final AuthStub module;
    public final Provider<RefreshTokenApi> refreshTokenApiProvider;
    public final Provider<PreferencesHolder> preferencesHolderProvider;

    public TokenInterceptorProvider(AuthStub module, Provider<RefreshTokenApi> refreshTokenApiProvider,
            Provider<PreferencesHolder> preferencesHolderProvider) {
        this.module = module;
        this.refreshTokenApiProvider = refreshTokenApiProvider;
        this.preferencesHolderProvider = preferencesHolderProvider;
    }

    @Override
    public Object get() {
        return new ValmeLinUnauthorizedHandler(refreshTokenApiProvider.get(), preferencesHolderProvider.get());
    }
}
