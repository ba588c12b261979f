package app.di.tracking;

import app.domain.usecase.GetEventDetailsUseCase;

/**
 * Builds a new EventDetailsViewModel on every get(), typed as Object, so callers must cast.
 */
public final class TrackingFactory implements s0.a.a {

  public final s0.a.a<GetEventDetailsUseCase> getEventDetailsUseCaseProvider;

  public TrackingFactory(s0.a.a<GetEventDetailsUseCase> provider) {
    this.getEventDetailsUseCaseProvider = provider;
  }

  @Override
  public Object get() {
    return new EventDetailsViewModel(getEventDetailsUseCaseProvider.get());
  }
}
