/*
 * Each get() call builds a new HomeInstantPayoutViewModel from whatever payout use case the
 * provider returns at that moment, typed as Object.
 */
package app.di.dialog;

import app.domain.usecase.PayoutUseCase;
import javax.inject.Provider;

public final class DialogFactory implements Provider {

  public final Provider<PayoutUseCase> payoutUseCaseProvider;

  public DialogFactory(Provider<PayoutUseCase> provider) {
    this.payoutUseCaseProvider = provider;
  }

  @Override
  public Object get() {
    return new HomeInstantPayoutViewModel(payoutUseCaseProvider.get());
  }
}
