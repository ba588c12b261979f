package app.di.stats;

import app.domain.usecase.GetEventDetailsUseCase;

/**
 * Each get() returns a fresh HomeEventReportViewModel, typed as Object, so callers must cast.
 */
public final class StatsFactory implements s0.a.a {

  public final s0.a.a<GetEventDetailsUseCase> getEventDetailsUseCaseProvider;

  public StatsFactory(s0.a.a<GetEventDetailsUseCase> provider) {
    this.getEventDetailsUseCaseProvider = provider;
  }

  @Override
  public Object get() {
    return new HomeEventReportViewModel(getEventDetailsUseCaseProvider.get());
  }
}
