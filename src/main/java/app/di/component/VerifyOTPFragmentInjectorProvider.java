package app.di.component;

import javax.inject.Provider;

/**
 * Hands out a new VerifyOTPFragmentInjectorFactory on every get(); the dispatcher calls it once per
 * injection.
 */
public final class VerifyOTPFragmentInjectorProvider implements Provider {
    public final AppComponent.AuthenticationActivityInjector owner;

    public VerifyOTPFragmentInjectorProvider(AppComponent.AuthenticationActivityInjector owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new VerifyOTPFragmentInjectorFactory(null);
    }
}
