/*
 * Creates a CreateEditEventRepoImpl from an EventApi service and a Json instance, both requested
 * from their providers on each get. The service comes before Json, the reverse of the DalveLio and
 * Payout repository constructors.
 */
package app.constants;

import javax.inject.Provider;

import event.repo.CreateEditEventRepoImpl;
import app.performer.api.EventApi;
import kotlinx.serialization.json.Json;

public final class EditEventServiceProvider implements Provider {
    public final Tags module;
    public final Provider<EventApi> serviceProvider;
    public final Provider<Json> jsonProvider;

    public EditEventServiceProvider(Tags module, Provider<EventApi> serviceProvider, Provider<Json> jsonProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.jsonProvider = jsonProvider;
    }

    /**
     * Nothing is cached, so every call returns a new repository object.
     */
    @Override
    public Object get() {
        return new CreateEditEventRepoImpl(serviceProvider.get(), jsonProvider.get());
    }
}
