package app.di.component;

import javax.inject.Provider;

/**
 * Hands out a new OnBoardingFragmentInjectorFactory on every get(); the dispatcher calls it once per
 * injection.
 */
public final class OnBoardingFragmentInjectorProvider implements Provider {
    public final AppComponent.AuthenticationActivityInjector owner;

    public OnBoardingFragmentInjectorProvider(AppComponent.AuthenticationActivityInjector owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new OnBoardingFragmentInjectorFactory(null);
    }
}
