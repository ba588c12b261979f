/*
 * Wraps the PayoutRepository from payoutRepositoryProvider in a new PayoutUseCase on each get. The
 * repository is fetched only at that point, so constructing this provider triggers nothing
 * further.
 */
package app.constants;

import javax.inject.Provider;

import app.domain.repository.PayoutRepository;
import app.domain.usecase.PayoutUseCase;

public final class PayoutRepositoryProvider implements Provider {
    public final Tags module;
    public final Provider<PayoutRepository> payoutRepositoryProvider;

    public PayoutRepositoryProvider(Tags module,
                                  Provider<PayoutRepository> payoutRepositoryProvider) {
        this.module = module;
        this.payoutRepositoryProvider = payoutRepositoryProvider;
    }

    @Override
    public Object get() {
        return new PayoutUseCase(
                payoutRepositoryProvider.get());
    }
}
