package app.di.component;

import javax.inject.Provider;

/**
 * Hands out a new DalveLioReportsFragmentInjectorFactory on every get(); the dispatcher calls it once per
 * injection.
 */
public final class DalveLioReportsFragmentInjectorProvider implements Provider {
    public final AppComponent.HomeActivityInjector owner;

    public DalveLioReportsFragmentInjectorProvider(AppComponent.HomeActivityInjector owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new DalveLioReportsFragmentInjectorFactory(null);
    }
}
