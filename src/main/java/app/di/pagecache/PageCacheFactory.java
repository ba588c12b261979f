/*
 * Each get() call builds a new EventListViewModel from the event-details use case its provider
 * returns at that call, typed as Object so callers cast.
 */
package app.di.pagecache;

import app.domain.usecase.GetEventDetailsUseCase;

import javax.inject.Provider;

public final class PageCacheFactory implements Provider {

  public final Provider<GetEventDetailsUseCase> getEventDetailsUseCaseProvider;

  public PageCacheFactory(Provider<GetEventDetailsUseCase> provider) {
    this.getEventDetailsUseCaseProvider = provider;
  }

  @Override
  public Object get() {
    return new EventListViewModel(getEventDetailsUseCaseProvider.get());
  }
}
