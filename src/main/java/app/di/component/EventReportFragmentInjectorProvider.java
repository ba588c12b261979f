package app.di.component;

import javax.inject.Provider;

/**
 * Hands out a new EventReportFragmentInjectorFactory on every get(); the dispatcher calls it once per
 * injection.
 */
public final class EventReportFragmentInjectorProvider implements Provider {
    public final AppComponent.HomeActivityInjector owner;

    public EventReportFragmentInjectorProvider(AppComponent.HomeActivityInjector owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new EventReportFragmentInjectorFactory(null);
    }
}
