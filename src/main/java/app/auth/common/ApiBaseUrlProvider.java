package app.auth.common;

import javax.inject.Provider;

/**
 * Base URL of the service API that registration goes to. It ends in "/", as Retrofit requires.
 */
public final class ApiBaseUrlProvider implements Provider {
    public final AuthStub module;

    public ApiBaseUrlProvider(AuthStub module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return app.constants.BackendSetting.resolve("https://api.example/");
    }
}
