package app.di.component;

import javax.inject.Provider;

/**
 * Hands out a new EditProfileFragmentInjectorFactory on every get(); the dispatcher calls it once per
 * injection.
 */
public final class EditProfileFragmentInjectorProvider implements Provider {
    public final AppComponent.HomeActivityInjector owner;

    public EditProfileFragmentInjectorProvider(AppComponent.HomeActivityInjector owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new EditProfileFragmentInjectorFactory(null);
    }
}
