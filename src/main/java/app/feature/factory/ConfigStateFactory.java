package app.feature.factory;

import app.common.support.PreferencesHolder;
import auth.repository.AuthRepository;
import s0.a.a;
import t0.i;

/**
 * Factory for LogoutUseCase. It takes the same three providers as the login factory, in the same
 * order.
 */
public final class ConfigStateFactory implements a {
    public final a<AuthRepository> authRepositoryProvider;

    public final a<PreferencesHolder> preferencesHolderProvider;

    public final a<i<String, String>> goIdClientInfoPairProvider;

    public ConfigStateFactory(a<AuthRepository> authRepositoryProvider,
            a<PreferencesHolder> preferencesHolderProvider,
            a<i<String, String>> goIdClientInfoPairProvider) {
        this.authRepositoryProvider = authRepositoryProvider;
        this.preferencesHolderProvider = preferencesHolderProvider;
        this.goIdClientInfoPairProvider = goIdClientInfoPairProvider;
    }

    @Override
    public Object get() {
        // A fresh LogoutUseCase is created per get() call, never reused between calls.
        return new LogoutUseCase(authRepositoryProvider.get(), preferencesHolderProvider.get(), goIdClientInfoPairProvider.get());
    }
}
