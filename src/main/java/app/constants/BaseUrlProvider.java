package app.constants;

import javax.inject.Provider;

public final class BaseUrlProvider implements Provider {

    public final Tags module;

    public BaseUrlProvider(Tags module) {
        this.module = module;
    }

    /**
     * Returns the API base URL, pointed elsewhere only by BackendSetting.
     */
    @Override
    public Object get() {
        return BackendSetting.resolve("https://api.example");
    }
}
