package app.feature.factory;

import app.common.support.PreferencesHolder;
import auth.repository.AuthRepository;
import s0.a.a;
import t0.i;

/**
 * Factory for LoginUseCase. Every get() call builds a new instance and reads all three providers
 * at that moment.
 */
public final class SessionStateFactory implements a {
    public final a<AuthRepository> authRepositoryProvider;

    public final a<PreferencesHolder> preferencesHolderProvider;

    public final a<i<String, String>> goIdClientInfoPairProvider;

    public SessionStateFactory(a<AuthRepository> authRepositoryProvider,
            a<PreferencesHolder> preferencesHolderProvider,
            a<i<String, String>> goIdClientInfoPairProvider) {
        this.authRepositoryProvider = authRepositoryProvider;
        this.preferencesHolderProvider = preferencesHolderProvider;
        this.goIdClientInfoPairProvider = goIdClientInfoPairProvider;
    }

    @Override
    public Object get() {
        // Provider results are passed in constructor order: auth repository, preferences holder,
        // then the string pair.
        return new LoginUseCase(authRepositoryProvider.get(), preferencesHolderProvider.get(), goIdClientInfoPairProvider.get());
    }
}
