package app.di.component;

import javax.inject.Provider;

/**
 * Hands out a new PostEventDetailFragmentInjectorFactory on every get(); the dispatcher calls it once per
 * injection.
 */
public final class PostEventDetailFragmentInjectorProvider implements Provider {
    public final AppComponent.HomeActivityInjector owner;

    public PostEventDetailFragmentInjectorProvider(AppComponent.HomeActivityInjector owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new PostEventDetailFragmentInjectorFactory(null);
    }
}
