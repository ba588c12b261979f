/*
 * Returns a lambda Interceptor that writes two Timber debug lines per call, one before the request
 * goes out and one after its response arrives.
 */
package app.error.factory;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

/**
 * Supplies the interceptor that logs each call's method, URL and response code.
 */
public final class ErrorLoggerProvider implements Provider {
    public final ErrorFactory module;

    public ErrorLoggerProvider(ErrorFactory module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return (Interceptor) chain -> {
            Request request = chain.request();
            Timber.d("--> %s %s", request.method(), request.url());
            // proceed() sends the request down the rest of the chain; if it throws, the second
            // line is never logged and the exception reaches the caller.
            Response response = chain.proceed(request);
            // Only the status code and URL are logged, so the response body stays unread and is
            // returned intact.
            Timber.d("<-- %d %s", response.code(), request.url());
            return response;
        };
    }
}
