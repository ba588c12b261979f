/*
 * Assembles PayoutRepoImpl from a Json instance and the PayoutApi service. Both are requested from
 * their providers inside get, so every call returns a new repository built from whatever those
 * providers hand back.
 */
package app.constants;

import javax.inject.Provider;

import event.repo.PayoutRepoImpl;
import app.performer.api.PayoutApi;
import kotlinx.serialization.json.Json;

public final class PayoutUseCaseProvider implements Provider {
    public final Tags module;
    public final Provider<Json> jsonProvider;
    public final Provider<PayoutApi> serviceProvider;

    public PayoutUseCaseProvider(Tags module, Provider<Json> jsonProvider, Provider<PayoutApi> serviceProvider) {
        this.module = module;
        this.jsonProvider = jsonProvider;
        this.serviceProvider = serviceProvider;
    }

    /**
     * Json goes first and the service second, the same order DalveLioUseCaseProvider uses.
     */
    @Override
    public Object get() {
        return new PayoutRepoImpl(jsonProvider.get(),
                serviceProvider.get());
    }
}
