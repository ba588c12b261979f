package app.createedit;

import app.domain.usecase.CreateEditEventUseCase;
import app.domain.usecase.GetEventDetailsUseCase;

/**
 * Builds a new CreateOrEditEventViewModel on every get(); nothing is cached.
 */
public final class PairFactory implements s0.a.a {

    public final s0.a.a<CreateEditEventUseCase> createEditEventUseCaseProvider;

    public final s0.a.a<GetEventDetailsUseCase> getEventDetailsUseCaseProvider;

    public PairFactory(s0.a.a<CreateEditEventUseCase> provider, s0.a.a<GetEventDetailsUseCase> provider2) {
        this.createEditEventUseCaseProvider = provider;
        this.getEventDetailsUseCaseProvider = provider2;
    }

    @Override
    public Object get() {
        // The create/edit use case goes first and the event-details use case second, the same
        // order as the constructor.
        return new CreateOrEditEventViewModel(createEditEventUseCaseProvider.get(),
                getEventDetailsUseCaseProvider.get());
    }
}
