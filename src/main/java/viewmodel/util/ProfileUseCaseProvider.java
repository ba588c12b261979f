package viewmodel.util;

import profile.repository.ProfileRepository;
import profile.usecase.ProfileUseCase;

public final class ProfileUseCaseProvider implements s0.a.a {

    public final Placeholder module;
    public final s0.a.a<ProfileRepository> profileRepositoryProvider;

    public ProfileUseCaseProvider(Placeholder module, s0.a.a<ProfileRepository> profileRepositoryProvider) {
        this.module = module;
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    /**
     * Each call builds a new ProfileUseCase around whatever repository the provider returns at
     * that moment.
     */
    @Override
    public Object get() {
        return new ProfileUseCase(profileRepositoryProvider.get());
    }

}
