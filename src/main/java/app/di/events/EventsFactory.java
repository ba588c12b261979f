package app.di.events;

import app.domain.usecase.DalveLioUseCase;
import javax.inject.Provider;

/**
 * Each get() builds a new DalveLioViewModel, typed as Object, so callers must cast.
 */
public final class EventsFactory implements Provider {

  public final Provider<DalveLioUseCase> dalveLioUseCaseProvider;

  public EventsFactory(Provider<DalveLioUseCase> provider) {
    this.dalveLioUseCaseProvider = provider;
  }

  @Override
  public Object get() {
    return new DalveLioViewModel(dalveLioUseCaseProvider.get());
  }
}
