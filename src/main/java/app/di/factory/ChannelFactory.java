/*
 * Supplies a new MutableSharedFlow with no replay and no extra buffer. Collectors see only values
 * emitted after they subscribe, and an emit with no collectors is dropped.
 */
package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class ChannelFactory implements Provider {
    public final EmptyMarker module;

    public ChannelFactory(EmptyMarker module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        return SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    }
}
