package app.di.component;

import javax.inject.Provider;

/**
 * Hands out a new WebViewActivityInjectorFactory on every get(); the dispatcher calls it once per
 * injection.
 */
public final class WebViewActivityInjectorProvider implements Provider {
    public final AppComponent owner;

    public WebViewActivityInjectorProvider(AppComponent owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.new WebViewActivityInjectorFactory(null);
    }
}
