package app.di.component;

import javax.inject.Provider;

/**
 * Hands out a new EventDetailsFragmentInjectorFactory on every get(); the dispatcher calls it once per
 * injection.
 */
public final class EventDetailsFragmentInjectorProvider implements Provider {
    public final AppComponent.HomeActivityInjector owner;

    public EventDetailsFragmentInjectorProvider(AppComponent.HomeActivityInjector owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new EventDetailsFragmentInjectorFactory(null);
    }
}
