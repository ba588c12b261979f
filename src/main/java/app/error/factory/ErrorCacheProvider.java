/*
 * Wraps the injected Json in a Retrofit converter factory, so bodies are encoded and decoded by
 * kotlinx.serialization with that Json's settings.
 */
package app.error.factory;

import com.jakewharton.retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;
import okhttp3.MediaType;

/**
 * The Retrofit converter factory, reading and writing JSON bodies with the shared Json.
 */
public final class ErrorCacheProvider implements Provider {
    public final ErrorFactory module;
    public final Provider<Json> jsonProvider;

    public ErrorCacheProvider(ErrorFactory module, Provider<Json> jsonProvider) {
        this.module = module;
        this.jsonProvider = jsonProvider;
    }

    @Override
    public Object get() {
        // MediaType.get throws on a malformed string; the type given here is the Content-Type set
        // on request bodies that this factory writes.
        return KotlinSerializationConverterFactory.create(jsonProvider.get(), MediaType.get("application/json"));
    }
}
