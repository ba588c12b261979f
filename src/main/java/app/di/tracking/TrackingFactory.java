/*
 * Each get() call builds a new EventDetailsViewModel from the event-details use case its provider
 * returns at that call, typed as Object.
 */
package app.di.tracking;

import app.domain.usecase.GetEventDetailsUseCase;

import javax.inject.Provider;

public final class TrackingFactory implements Provider {

  public final Provider<GetEventDetailsUseCase> getEventDetailsUseCaseProvider;

  public TrackingFactory(Provider<GetEventDetailsUseCase> provider) {
    this.getEventDetailsUseCaseProvider = provider;
  }

  @Override
  public Object get() {
    return new EventDetailsViewModel(getEventDetailsUseCaseProvider.get());
  }
}
