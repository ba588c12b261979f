/*
 * Supplies a new coroutine channel on each get call. It uses the library's default buffer size,
 * senders suspend once the buffer is full, and no handler runs for undelivered elements. The
 * module is only null-checked.
 */
package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public final class ApiServiceFactory implements Provider {
    public final EmptyMarker module;

    public ApiServiceFactory(EmptyMarker module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        return ChannelKt.Channel(Channel.BUFFERED, BufferOverflow.SUSPEND, null);
    }
}
