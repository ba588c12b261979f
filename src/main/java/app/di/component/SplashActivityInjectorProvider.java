package app.di.component;

import javax.inject.Provider;

/**
 * Hands out a new SplashActivityInjectorFactory on every get(); the dispatcher calls it once per
 * injection.
 */
public final class SplashActivityInjectorProvider implements Provider {
    public final AppComponent owner;

    public SplashActivityInjectorProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new SplashActivityInjectorFactory(null);
    }
}
