/*
 * Builds a CreateEditEventUseCase around the CreateEditEventRepository obtained from its provider,
 * making one new use case per get call.
 */
package app.constants;

import javax.inject.Provider;

import app.domain.repository.CreateEditEventRepository;
import app.domain.usecase.CreateEditEventUseCase;

public final class EditEventRepositoryProvider implements Provider {
    public final Tags module;
    public final Provider<CreateEditEventRepository> createEditEventRepositoryProvider;

    public EditEventRepositoryProvider(Tags module,
                                  Provider<CreateEditEventRepository> createEditEventRepositoryProvider) {
        this.module = module;
        this.createEditEventRepositoryProvider = createEditEventRepositoryProvider;
    }

    /**
     * The repository is requested here rather than in the constructor, so creating this provider
     * does not force the repository to exist.
     */
    @Override
    public Object get() {
        return new CreateEditEventUseCase(
                createEditEventRepositoryProvider.get());
    }
}
