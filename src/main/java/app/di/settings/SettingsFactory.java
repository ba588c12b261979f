package app.di.settings;

import app.domain.usecase.GetEventDetailsUseCase;
import app.domain.usecase.PostEventUseCase;

/**
 * Each get() builds a new PostEventViewModel; nothing is cached.
 */
public final class SettingsFactory implements s0.a.a {

  public final s0.a.a<GetEventDetailsUseCase> getEventDetailsUseCaseProvider;

  public final s0.a.a<PostEventUseCase> postEventUseCaseProvider;

  public SettingsFactory(s0.a.a<GetEventDetailsUseCase> provider,
      s0.a.a<PostEventUseCase> provider2) {
    this.getEventDetailsUseCaseProvider = provider;
    this.postEventUseCaseProvider = provider2;
  }

  @Override
  public Object get() {
    // The event-details use case is passed first and the post-event use case second.
    return new PostEventViewModel(getEventDetailsUseCaseProvider.get(), postEventUseCaseProvider.get());
  }
}
