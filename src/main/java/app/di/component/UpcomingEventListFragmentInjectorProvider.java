package app.di.component;

import javax.inject.Provider;

/**
 * Hands out a new UpcomingEventListFragmentInjectorFactory on every get(); the dispatcher calls it once per
 * injection.
 */
public final class UpcomingEventListFragmentInjectorProvider implements Provider {
    public final AppComponent.HomeActivityInjector.EventListFragmentInjector owner;

    public UpcomingEventListFragmentInjectorProvider(AppComponent.HomeActivityInjector.EventListFragmentInjector owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new UpcomingEventListFragmentInjectorFactory(null);
    }
}
