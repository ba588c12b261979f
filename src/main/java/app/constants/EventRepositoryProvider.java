/*
 * Produces a new GetEventDetailsUseCase on each get, wrapping whatever EventRepo the
 * eventRepositoryProvider returns at that moment.
 */
package app.constants;

import javax.inject.Provider;

import app.domain.repository.EventRepo;
import app.domain.usecase.GetEventDetailsUseCase;

public final class EventRepositoryProvider implements Provider {
    public final Tags module;
    public final Provider<EventRepo> eventRepositoryProvider;

    public EventRepositoryProvider(Tags module,
                                  Provider<EventRepo> eventRepositoryProvider) {
        this.module = module;
        this.eventRepositoryProvider = eventRepositoryProvider;
    }

    /**
     * The repository lookup is put off until get runs, so this provider can be constructed before
     * any EventRepo exists.
     */
    @Override
    public Object get() {
        return new GetEventDetailsUseCase(
                eventRepositoryProvider.get());
    }
}
