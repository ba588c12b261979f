package app.di.component;

import javax.inject.Provider;

/**
 * Hands out a new AuthenticationActivityInjectorFactory on every get(); the dispatcher calls it once per
 * injection. The injector factories also name this type for their last constructor
 * parameter, which is unused and always null.
 */
public final class InjectorProvider implements Provider {
    public final AppComponent owner;

    public InjectorProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new AuthenticationActivityInjectorFactory(null);
    }
}
