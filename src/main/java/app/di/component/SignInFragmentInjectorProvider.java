package app.di.component;

import javax.inject.Provider;

/**
 * Hands out a new SignInFragmentInjectorFactory on every get(); the dispatcher calls it once per
 * injection.
 */
public final class SignInFragmentInjectorProvider implements Provider {
    public final AppComponent.AuthenticationActivityInjector owner;

    public SignInFragmentInjectorProvider(AppComponent.AuthenticationActivityInjector owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new SignInFragmentInjectorFactory(null);
    }
}
