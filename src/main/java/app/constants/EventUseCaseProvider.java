/*
 * Builds EventRepoImpl, the only repository among these providers that also takes an
 * EventNotificationScheduler. Json, the EventQueryApi service and the scheduler are each requested
 * from their providers when get runs.
 */
package app.constants;

import javax.inject.Provider;

import app.factory.EventNotificationScheduler;
import event.repo.EventRepoImpl;
import app.performer.api.EventQueryApi;
import kotlinx.serialization.json.Json;

public final class EventUseCaseProvider implements Provider {
    public final Tags module;
    public final Provider<Json> jsonProvider;
    public final Provider<EventQueryApi> serviceProvider;
    public final Provider<EventNotificationScheduler> eventNotificationSchedulerProvider;

    public EventUseCaseProvider(Tags module, Provider<Json> jsonProvider, Provider<EventQueryApi> serviceProvider, Provider<EventNotificationScheduler> eventNotificationSchedulerProvider) {
        this.module = module;
        this.jsonProvider = jsonProvider;
        this.serviceProvider = serviceProvider;
        this.eventNotificationSchedulerProvider = eventNotificationSchedulerProvider;
    }

    /**
     * The arguments are passed as Json, service, scheduler, and that order must match the
     * EventRepoImpl constructor. Each call builds a new repository.
     */
    @Override
    public Object get() {
        return new EventRepoImpl(
                jsonProvider.get(),
                serviceProvider.get(),
                eventNotificationSchedulerProvider.get()
        );
    }
}
