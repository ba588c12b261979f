/*
 * Supplies a PelriTixViewModel built from an event-details use case and a payout use case, both
 * fetched from their providers at call time.
 */
package app.di.feature;

import app.domain.usecase.GetEventDetailsUseCase;
import app.domain.usecase.PayoutUseCase;
import javax.inject.Provider;

/**
 * Each get() builds a new PelriTixViewModel; nothing is cached.
 */
public final class FeatureFactory implements Provider {

  public final Provider<GetEventDetailsUseCase> getEventDetailsUseCaseProvider;

  public final Provider<PayoutUseCase> payoutUseCaseProvider;

  public FeatureFactory(
      Provider<GetEventDetailsUseCase> provider,
      Provider<PayoutUseCase> provider2) {
    this.getEventDetailsUseCaseProvider = provider;
    this.payoutUseCaseProvider = provider2;
  }

  @Override
  public Object get() {
    // The argument order is fixed: event details first, payout second, matching the view model's
    // constructor.
    return new PelriTixViewModel(getEventDetailsUseCaseProvider.get(), payoutUseCaseProvider.get());
  }
}
