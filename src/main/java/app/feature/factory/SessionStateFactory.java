/*
 * Supplies a LoginUseCase from the same three dependency kinds as the logout factory. The
 * providers are held until get() asks each for an instance.
 */
package app.feature.factory;

import app.common.support.PreferencesHolder;
import auth.repository.AuthRepository;
import javax.inject.Provider;
import kotlin.Pair;

public final class SessionStateFactory implements Provider {
    public final Provider<AuthRepository> authRepositoryProvider;

    public final Provider<PreferencesHolder> preferencesHolderProvider;

    public final Provider<Pair<String, String>> goIdClientInfoPairProvider;

    public SessionStateFactory(Provider<AuthRepository> authRepositoryProvider,
            Provider<PreferencesHolder> preferencesHolderProvider,
            Provider<Pair<String, String>> goIdClientInfoPairProvider) {
        this.authRepositoryProvider = authRepositoryProvider;
        this.preferencesHolderProvider = preferencesHolderProvider;
        this.goIdClientInfoPairProvider = goIdClientInfoPairProvider;
    }

    @Override
    public Object get() {
        // Each call returns a fresh LoginUseCase typed as Object because the Provider is raw.
        // Arguments go in the order repository, preferences, then the String pair.
        return new LoginUseCase(authRepositoryProvider.get(), preferencesHolderProvider.get(), goIdClientInfoPairProvider.get());
    }
}
