package app.di.component;

import javax.inject.Provider;

/**
 * Hands out a new EventListFragmentInjectorFactory on every get(); the dispatcher calls it once per
 * injection.
 */
public final class EventListFragmentInjectorProvider implements Provider {
    public final AppComponent.HomeActivityInjector owner;

    public EventListFragmentInjectorProvider(AppComponent.HomeActivityInjector owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new EventListFragmentInjectorFactory(null);
    }
}
