package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

import u0.a.m2.p0_2;

public final class ChannelFactory implements Provider {
    public final EmptyMarker module;

    public ChannelFactory(EmptyMarker module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // A null module fails here, before p0_2.a is reached.
        Objects.requireNonNull(module);
        return p0_2.a(0, 0, null, 7);
    }
}
