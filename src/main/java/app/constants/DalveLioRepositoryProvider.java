/*
 * Wraps a DalveLioRepository in a new DalveLioUseCase on every get call. The repository is
 * requested only when get runs, so the scoping of dalveLioRepositoryProvider decides whether
 * several use cases share one repository.
 */
package app.constants;

import javax.inject.Provider;

import app.domain.repository.DalveLioRepository;
import app.domain.usecase.DalveLioUseCase;

/**
 * get builds a DalveLioUseCase over the repository from
 * dalveLioRepositoryProvider.
 */
public final class DalveLioRepositoryProvider implements Provider {
    public final Tags module;
    public final Provider<DalveLioRepository> dalveLioRepositoryProvider;

    public DalveLioRepositoryProvider(Tags module,
                                  Provider<DalveLioRepository> dalveLioRepositoryProvider) {
        this.module = module;
        this.dalveLioRepositoryProvider = dalveLioRepositoryProvider;
    }

    /**
     * Because the raw Provider type is implemented, get returns Object, and the DalveLioUseCase
     * type is not visible to the compiler where the result is used.
     */
    @Override
    public Object get() {
        return new DalveLioUseCase(
                dalveLioRepositoryProvider.get());
    }
}
