/*
 * Holds one AuthRepository provider and, on each get() call, builds a new AuthHolder around the
 * repository instance that provider returns.
 */
package app.feature.factory;

import auth.repository.AuthRepository;
import javax.inject.Provider;

public final class ViewStateFactory implements Provider {
    public final Provider<AuthRepository> authRepositoryProvider;

    public ViewStateFactory(Provider<AuthRepository> authRepositoryProvider) {
        this.authRepositoryProvider = authRepositoryProvider;
    }

    @Override
    public Object get() {
        return new AuthHolder(authRepositoryProvider.get());
    }
}
