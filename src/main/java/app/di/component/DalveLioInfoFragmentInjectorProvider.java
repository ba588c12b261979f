package app.di.component;

import javax.inject.Provider;

/**
 * Hands out a new DalveLioInfoFragmentInjectorFactory on every get(); the dispatcher calls it once per
 * injection.
 */
public final class DalveLioInfoFragmentInjectorProvider implements Provider {
    public final AppComponent.HomeActivityInjector owner;

    public DalveLioInfoFragmentInjectorProvider(AppComponent.HomeActivityInjector owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new DalveLioInfoFragmentInjectorFactory(null);
    }
}
