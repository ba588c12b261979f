/*
 * Builds Chucker's interceptor from the injected Context, with no builder option changed, so
 * Chucker's defaults apply; each get() makes a new interceptor.
 */
package app.error.factory;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import javax.inject.Provider;

/**
 * Supplies Chucker's interceptor, which records every call for the debug HTTP inspector.
 */
public final class ErrorHandlerProvider implements Provider {
    public final ErrorFactory module;
    public final Provider<Context> contextProvider;

    public ErrorHandlerProvider(ErrorFactory module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        // Only the Context is passed to the builder; any other Chucker setting would have to be
        // added here before build().
        return new ChuckerInterceptor.Builder(contextProvider.get()).build();
    }
}
