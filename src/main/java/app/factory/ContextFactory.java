/*
 * Creates an EventNotificationScheduler from a Context and a kotlinx serialization Json instance,
 * asking both providers again on every get call.
 */
package app.factory;

import android.content.Context;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

/**
 * Implements the raw Provider type, so get returns Object and callers cast the result to
 * EventNotificationScheduler.
 */
public final class ContextFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<Json> configProvider;

    public ContextFactory(Provider<Context> contextProvider, Provider<Json> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        Context context = contextProvider.get();
        Json config = configProvider.get();
        return new EventNotificationScheduler(context, config);
    }
}
