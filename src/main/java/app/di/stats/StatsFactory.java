/*
 * Each get() call builds a new HomeEventReportViewModel from the event-details use case its
 * provider hands back at that call, typed as Object.
 */
package app.di.stats;

import app.domain.usecase.GetEventDetailsUseCase;
import javax.inject.Provider;

public final class StatsFactory implements Provider {

  public final Provider<GetEventDetailsUseCase> getEventDetailsUseCaseProvider;

  public StatsFactory(Provider<GetEventDetailsUseCase> provider) {
    this.getEventDetailsUseCaseProvider = provider;
  }

  @Override
  public Object get() {
    return new HomeEventReportViewModel(getEventDetailsUseCaseProvider.get());
  }
}
