/*
 * Each get() call builds a new PostEventViewModel. It passes the event-details use case first and
 * the post-event use case second, each fetched from its provider at that call, and types the
 * result as Object.
 */
package app.di.settings;

import app.domain.usecase.GetEventDetailsUseCase;
import app.domain.usecase.PostEventUseCase;
import javax.inject.Provider;

public final class SettingsFactory implements Provider {

  public final Provider<GetEventDetailsUseCase> getEventDetailsUseCaseProvider;

  public final Provider<PostEventUseCase> postEventUseCaseProvider;

  public SettingsFactory(Provider<GetEventDetailsUseCase> provider,
      Provider<PostEventUseCase> provider2) {
    this.getEventDetailsUseCaseProvider = provider;
    this.postEventUseCaseProvider = provider2;
  }

  @Override
  public Object get() {
    return new PostEventViewModel(getEventDetailsUseCaseProvider.get(), postEventUseCaseProvider.get());
  }
}
