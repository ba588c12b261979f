package app.di.dialog;

import app.domain.usecase.PayoutUseCase;

/**
 * Each get() builds a new HomeInstantPayoutViewModel; nothing is cached.
 */
public final class DialogFactory implements s0.a.a {

  public final s0.a.a<PayoutUseCase> payoutUseCaseProvider;

  public DialogFactory(s0.a.a<PayoutUseCase> provider) {
    this.payoutUseCaseProvider = provider;
  }

  @Override
  public Object get() {
    return new HomeInstantPayoutViewModel(payoutUseCaseProvider.get());
  }
}
