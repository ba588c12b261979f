package app.di.component;

import javax.inject.Provider;

/**
 * Hands out a new GlideModuleInjectorFactory on every get(); the dispatcher calls it once per
 * injection.
 */
public final class GlideModuleInjectorProvider implements Provider {
    public final AppComponent owner;

    public GlideModuleInjectorProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new GlideModuleInjectorFactory(null);
    }
}
