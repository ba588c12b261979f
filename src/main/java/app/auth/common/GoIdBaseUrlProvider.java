package app.auth.common;

import javax.inject.Provider;

/**
 * Base URL of the goId sign-in service. It ends in "/", as Retrofit requires.
 */
public final class GoIdBaseUrlProvider implements Provider {
    public final AuthStub module;

    public GoIdBaseUrlProvider(AuthStub module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return app.constants.BackendSetting.resolve("https://goid.example/");
    }
}
