/*
 * Returns the injected application object as the Context binding, so code given this Context holds
 * the application rather than a shorter-lived activity.
 */
package app.di.provider;

import com.valmelin.android.ValmeLin;

import javax.inject.Provider;

/**
 * Supplies the application itself as the app-wide Context.
 */
public final class ApplicationContextProvider implements Provider {
    public final PreferencesModule module;
    public final Provider<ValmeLin> applicationProvider;

    public ApplicationContextProvider(PreferencesModule module, Provider<ValmeLin> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        return applicationProvider.get();
    }
}
