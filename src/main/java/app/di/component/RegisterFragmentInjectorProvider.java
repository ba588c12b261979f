package app.di.component;

import javax.inject.Provider;

/**
 * Hands out a new RegisterFragmentInjectorFactory on every get(); the dispatcher calls it once per
 * injection.
 */
public final class RegisterFragmentInjectorProvider implements Provider {
    public final AppComponent.AuthenticationActivityInjector owner;

    public RegisterFragmentInjectorProvider(AppComponent.AuthenticationActivityInjector owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new RegisterFragmentInjectorFactory(null);
    }
}
