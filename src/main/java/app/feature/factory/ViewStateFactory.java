package app.feature.factory;

import auth.repository.AuthRepository;
import s0.a.a;

/**
 * Builds an AuthHolder from one repository provider.
 */
public final class ViewStateFactory implements a {
    public final a<AuthRepository> authRepositoryProvider;

    public ViewStateFactory(a<AuthRepository> authRepositoryProvider) {
        this.authRepositoryProvider = authRepositoryProvider;
    }

    @Override
    public Object get() {
        // A new holder is made on every call.
        return new AuthHolder(authRepositoryProvider.get());
    }
}
