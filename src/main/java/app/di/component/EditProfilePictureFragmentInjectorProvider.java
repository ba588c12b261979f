package app.di.component;

import javax.inject.Provider;

/**
 * Hands out a new EditProfilePictureFragmentInjectorFactory on every get(); the dispatcher calls it once per
 * injection.
 */
public final class EditProfilePictureFragmentInjectorProvider implements Provider {
    public final AppComponent.HomeActivityInjector owner;

    public EditProfilePictureFragmentInjectorProvider(AppComponent.HomeActivityInjector owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new EditProfilePictureFragmentInjectorFactory(null);
    }
}
