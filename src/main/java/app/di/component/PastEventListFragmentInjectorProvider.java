package app.di.component;

import javax.inject.Provider;

/**
 * Hands out a new PastEventListFragmentInjectorFactory on every get(); the dispatcher calls it once per
 * injection.
 */
public final class PastEventListFragmentInjectorProvider implements Provider {
    public final AppComponent.HomeActivityInjector.EventListFragmentInjector owner;

    public PastEventListFragmentInjectorProvider(AppComponent.HomeActivityInjector.EventListFragmentInjector owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new PastEventListFragmentInjectorFactory(null);
    }
}
