package app.constants;

import javax.inject.Provider;

public final class BaseUrlProvider implements Provider {

    public final Tags module;

    public BaseUrlProvider(Tags module) {
        this.module = module;
    }

    /**
     * Returns the same fixed string on every call. Nothing here reads configuration.
     */
    @Override
    public Object get() {
        return "https://api.example";
    }
}
