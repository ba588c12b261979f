package app.di.provider;

import javax.inject.Provider;

/**
 * Base URL of the beacon telemetry endpoint. It ends in "/", as Retrofit requires.
 */
public final class BaseUrlStringProvider implements Provider {
    public final PreferencesModule module;

    public BaseUrlStringProvider(PreferencesModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return app.constants.BackendSetting.resolve("https://telemetry.example/beacon/");
    }
}
