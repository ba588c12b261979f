/*
 * Creates a HomeActivityViewModel on each get() call from four injected providers; the constructor
 * only stores them, so no dependency is resolved until get() runs.
 */
package app.datastore;

import app.common.support.PreferencesHolder;
import app.domain.usecase.PostEventUseCase;

import analytics.events.EventListener;

import profile.usecase.ProfileUseCase;

import javax.inject.Provider;

public final class EventListPresenterFactory implements Provider<HomeActivityViewModel> {
  public final Provider<ProfileUseCase> eventRepository;
  public final Provider<PostEventUseCase> eventListRouter;
  public final Provider<PreferencesHolder> eventListTracker;
  public final Provider<EventListener> dispatcher;

  public EventListPresenterFactory(Provider<ProfileUseCase> eventRepository, Provider<PostEventUseCase> eventListRouter, Provider<PreferencesHolder> eventListTracker, Provider<EventListener> dispatcher) {
    this.eventRepository = eventRepository; this.eventListRouter = eventListRouter; this.eventListTracker = eventListTracker;
    this.dispatcher = dispatcher;
  }

  @Override
  public HomeActivityViewModel get() {
    // Each provider is asked again on every call, and the arguments go in the order
    // ProfileUseCase, PostEventUseCase, PreferencesHolder, EventListener.
    return new HomeActivityViewModel(eventRepository.get(), eventListRouter.get(), eventListTracker.get(), dispatcher.get());
  }
}
