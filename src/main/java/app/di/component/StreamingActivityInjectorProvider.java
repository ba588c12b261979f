package app.di.component;

import javax.inject.Provider;

/**
 * Hands out a new StreamingActivityInjectorFactory on every get(); the dispatcher calls it once per
 * injection.
 */
public final class StreamingActivityInjectorProvider implements Provider {
    public final AppComponent owner;

    public StreamingActivityInjectorProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new StreamingActivityInjectorFactory(null);
    }
}
