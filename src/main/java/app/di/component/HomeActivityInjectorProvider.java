package app.di.component;

import javax.inject.Provider;

/**
 * Hands out a new HomeActivityInjectorFactory on every get(); the dispatcher calls it once per
 * injection.
 */
public final class HomeActivityInjectorProvider implements Provider {
    public final AppComponent owner;

    public HomeActivityInjectorProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new HomeActivityInjectorFactory(null);
    }
}
