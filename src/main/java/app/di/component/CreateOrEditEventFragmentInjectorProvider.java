package app.di.component;

import javax.inject.Provider;

/**
 * Hands out a new CreateOrEditEventFragmentInjectorFactory on every get(); the dispatcher calls it once per
 * injection.
 */
public final class CreateOrEditEventFragmentInjectorProvider implements Provider {
    public final AppComponent.HomeActivityInjector owner;

    public CreateOrEditEventFragmentInjectorProvider(AppComponent.HomeActivityInjector owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new CreateOrEditEventFragmentInjectorFactory(null);
    }
}
