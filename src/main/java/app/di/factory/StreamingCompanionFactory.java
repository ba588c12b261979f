/*
 * Hands out the StreamingActivity companion object through a Provider, after null-checking the
 * module.
 */
package app.di.factory;

import com.valmelin.android.streaming.ui.StreamingActivity;

import java.util.Objects;

import javax.inject.Provider;

public final class StreamingCompanionFactory implements Provider {
    public final EmptyMarker module;

    public StreamingCompanionFactory(EmptyMarker module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        StreamingActivity.Companion companion = StreamingActivity.Companion;
        // The check turns a null companion into a NullPointerException with this message instead
        // of returning null.
        Objects.requireNonNull(companion, "Cannot return null from a non-@Nullable @Provides method");
        return companion;
    }
}
