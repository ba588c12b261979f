/*
 * Supplies a LogoutUseCase. Three providers are stored at construction and read only when get()
 * runs, which builds a new use case from one instance of each.
 */
package app.feature.factory;

import app.common.support.PreferencesHolder;
import auth.repository.AuthRepository;
import javax.inject.Provider;
import kotlin.Pair;

public final class ConfigStateFactory implements Provider {
    public final Provider<AuthRepository> authRepositoryProvider;

    public final Provider<PreferencesHolder> preferencesHolderProvider;

    /**
     * Provider of the String pair handed to LogoutUseCase as its third argument; this class never
     * looks inside it.
     */
    public final Provider<Pair<String, String>> goIdClientInfoPairProvider;

    public ConfigStateFactory(Provider<AuthRepository> authRepositoryProvider,
            Provider<PreferencesHolder> preferencesHolderProvider,
            Provider<Pair<String, String>> goIdClientInfoPairProvider) {
        this.authRepositoryProvider = authRepositoryProvider;
        this.preferencesHolderProvider = preferencesHolderProvider;
        this.goIdClientInfoPairProvider = goIdClientInfoPairProvider;
    }

    @Override
    public Object get() {
        return new LogoutUseCase(authRepositoryProvider.get(), preferencesHolderProvider.get(), goIdClientInfoPairProvider.get());
    }
}
