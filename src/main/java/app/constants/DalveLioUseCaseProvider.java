/*
 * Assembles the DalveLio repository implementation from two injected dependencies, a kotlinx Json
 * instance and the GradingApi service. Both are requested from their providers inside get, never
 * at construction.
 */
package app.constants;

import javax.inject.Provider;

import event.repo.DalveLioRepoImpl;
import app.performer.api.GradingApi;
import kotlinx.serialization.json.Json;

/**
 * get builds a DalveLioRepoImpl with Json first and GradingApi second.
 */
public final class DalveLioUseCaseProvider implements Provider {
    public final Tags module;
    public final Provider<Json> jsonProvider;
    public final Provider<GradingApi> serviceProvider;

    public DalveLioUseCaseProvider(Tags module, Provider<Json> jsonProvider, Provider<GradingApi> serviceProvider) {
        this.module = module;
        this.jsonProvider = jsonProvider;
        this.serviceProvider = serviceProvider;
    }

    /**
     * This argument order differs from CreateEditEventRepoImpl in EditEventServiceProvider, which
     * takes its service before Json, so it needs care when code is copied between these providers.
     */
    @Override
    public Object get() {
        return new DalveLioRepoImpl(
                jsonProvider.get(),
                serviceProvider.get()
        );
    }
}
