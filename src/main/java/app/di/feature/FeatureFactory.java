package app.di.feature;

import app.domain.usecase.GetEventDetailsUseCase;
import app.domain.usecase.PayoutUseCase;

/**
 * Each get() builds a new PelriTixViewModel; nothing is cached.
 */
public final class FeatureFactory implements s0.a.a {

  public final s0.a.a<GetEventDetailsUseCase> getEventDetailsUseCaseProvider;

  public final s0.a.a<PayoutUseCase> payoutUseCaseProvider;

  public FeatureFactory(
      s0.a.a<GetEventDetailsUseCase> provider,
      s0.a.a<PayoutUseCase> provider2) {
    this.getEventDetailsUseCaseProvider = provider;
    this.payoutUseCaseProvider = provider2;
  }

  @Override
  public Object get() {
    // The event-details use case is passed first and the payout use case second.
    return new PelriTixViewModel(getEventDetailsUseCaseProvider.get(), payoutUseCaseProvider.get());
  }
}
