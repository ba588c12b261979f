package app.di.component;

import javax.inject.Provider;

/**
 * Hands out a new DalveLioDetailsFragmentInjectorFactory on every get(); the dispatcher calls it once per
 * injection.
 */
public final class DalveLioDetailsFragmentInjectorProvider implements Provider {
    public final AppComponent.HomeActivityInjector owner;

    public DalveLioDetailsFragmentInjectorProvider(AppComponent.HomeActivityInjector owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new DalveLioDetailsFragmentInjectorFactory(null);
    }
}
