package app.error.factory;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Builds the base client that every other client is derived from, with the logging and Chucker
 * interceptors.
 */
public final class ErrorStateProvider implements Provider {
    public final ErrorFactory module;
    public final Provider<Interceptor> loggerProvider;
    public final Provider<Interceptor> inspectorProvider;

    public ErrorStateProvider(ErrorFactory module, Provider<Interceptor> loggerProvider, Provider<Interceptor> inspectorProvider) {
        this.module = module;
        this.loggerProvider = loggerProvider;
        this.inspectorProvider = inspectorProvider;
    }

    @Override
    public Object get() {
        return new OkHttpClient.Builder()
                .addInterceptor(loggerProvider.get())
                .addInterceptor(inspectorProvider.get())
                .build();
    }
}
