package app.di.component;

import javax.inject.Provider;

/**
 * Hands out a new PelriTixFragmentInjectorFactory on every get(); the dispatcher calls it once per
 * injection.
 */
public final class PelriTixFragmentInjectorProvider implements Provider {
    public final AppComponent.HomeActivityInjector owner;

    public PelriTixFragmentInjectorProvider(AppComponent.HomeActivityInjector owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new PelriTixFragmentInjectorFactory(null);
    }
}
