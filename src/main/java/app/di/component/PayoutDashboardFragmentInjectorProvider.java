package app.di.component;

import javax.inject.Provider;

/**
 * Hands out a new PayoutDashboardFragmentInjectorFactory on every get(); the dispatcher calls it once per
 * injection.
 */
public final class PayoutDashboardFragmentInjectorProvider implements Provider {
    public final AppComponent.HomeActivityInjector owner;

    public PayoutDashboardFragmentInjectorProvider(AppComponent.HomeActivityInjector owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new PayoutDashboardFragmentInjectorFactory(null);
    }
}
