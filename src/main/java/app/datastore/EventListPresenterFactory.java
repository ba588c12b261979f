package app.datastore;

import app.common.support.PreferencesHolder;
import app.domain.usecase.PostEventUseCase;

import analytics.events.e0;

import profile.usecase.ProfileUseCase;

import s0.a.a;

/**
 * Builds a new HomeActivityViewModel on every get() call. Each of the four injected fields is read
 * once per call and passed in constructor order.
 */
public final class EventListPresenterFactory implements a<HomeActivityViewModel> {
  public final a<ProfileUseCase> eventRepository;
  public final a<PostEventUseCase> eventListRouter;
  public final a<PreferencesHolder> eventListTracker;
  public final a<e0> dispatcher;

  public EventListPresenterFactory(a<ProfileUseCase> eventRepository, a<PostEventUseCase> eventListRouter, a<PreferencesHolder> eventListTracker, a<e0> dispatcher) {
    this.eventRepository = eventRepository; this.eventListRouter = eventListRouter; this.eventListTracker = eventListTracker;
    this.dispatcher = dispatcher;
  }

  @Override
  public HomeActivityViewModel get() {
    return new HomeActivityViewModel(eventRepository.get(), eventListRouter.get(), eventListTracker.get(), dispatcher.get());
  }
}
