package app.di.pagecache;

import app.domain.usecase.GetEventDetailsUseCase;

/**
 * Builds a new EventListViewModel on every get(); nothing is cached between calls.
 */
public final class PageCacheFactory implements s0.a.a {

  public final s0.a.a<GetEventDetailsUseCase> getEventDetailsUseCaseProvider;

  public PageCacheFactory(s0.a.a<GetEventDetailsUseCase> provider) {
    this.getEventDetailsUseCaseProvider = provider;
  }

  @Override
  public Object get() {
    return new EventListViewModel(getEventDetailsUseCaseProvider.get());
  }
}
