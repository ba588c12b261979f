package app.di.component;

import javax.inject.Provider;

/**
 * Hands out a new ModuleInjectorFactory on every get(); the dispatcher calls it once per
 * injection.
 */
public final class ModuleInjectorProvider implements Provider {
    public final AppComponent owner;

    public ModuleInjectorProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new ModuleInjectorFactory(null);
    }
}
