package app.di.events;

import app.domain.usecase.DalveLioUseCase;

/**
 * Each get() builds a new DalveLioViewModel, typed as Object, so callers must cast.
 */
public final class EventsFactory implements s0.a.a {

  public final s0.a.a<DalveLioUseCase> dalveLioUseCaseProvider;

  public EventsFactory(s0.a.a<DalveLioUseCase> provider) {
    this.dalveLioUseCaseProvider = provider;
  }

  @Override
  public Object get() {
    return new DalveLioViewModel(dalveLioUseCaseProvider.get());
  }
}
