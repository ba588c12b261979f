/*
 * Builds a fresh CreateOrEditEventViewModel on every get() call. It asks the create-edit use case
 * provider first and the event-details provider second, and passes both to the constructor in that
 * order.
 */
package app.createedit;

import app.domain.usecase.CreateEditEventUseCase;
import app.domain.usecase.GetEventDetailsUseCase;

import javax.inject.Provider;

public final class PairFactory implements Provider {

    public final Provider<CreateEditEventUseCase> createEditEventUseCaseProvider;

    public final Provider<GetEventDetailsUseCase> getEventDetailsUseCaseProvider;

    public PairFactory(Provider<CreateEditEventUseCase> provider, Provider<GetEventDetailsUseCase> provider2) {
        this.createEditEventUseCaseProvider = provider;
        this.getEventDetailsUseCaseProvider = provider2;
    }

    @Override
    public Object get() {
        return new CreateOrEditEventViewModel(createEditEventUseCaseProvider.get(),
                getEventDetailsUseCaseProvider.get());
    }
}
