/*
 * Wraps the ProfileRepository its provider yields in a new ProfileUseCase on each get(); the
 * repository is fetched only when get() runs, not when this provider is built.
 */
package viewmodel.util;

import javax.inject.Provider;

import profile.repository.ProfileRepository;
import profile.usecase.ProfileUseCase;

public final class ProfileUseCaseProvider implements Provider {

    public final Placeholder module;
    public final Provider<ProfileRepository> profileRepositoryProvider;

    public ProfileUseCaseProvider(Placeholder module, Provider<ProfileRepository> profileRepositoryProvider) {
        this.module = module;
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    @Override
    public Object get() {
        return new ProfileUseCase(profileRepositoryProvider.get());
    }

}
