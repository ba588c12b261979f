package app.di.component;

import javax.inject.Provider;

/**
 * Hands out a new MyAccountFragmentInjectorFactory on every get(); the dispatcher calls it once per
 * injection.
 */
public final class MyAccountFragmentInjectorProvider implements Provider {
    public final AppComponent.HomeActivityInjector owner;

    public MyAccountFragmentInjectorProvider(AppComponent.HomeActivityInjector owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new MyAccountFragmentInjectorFactory(null);
    }
}
