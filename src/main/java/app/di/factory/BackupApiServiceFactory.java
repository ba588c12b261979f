/*
 * Produces the same kind of channel as ApiServiceFactory: default buffered capacity, senders that
 * suspend when it is full, and no undelivered-element callback. A new channel is made on every get
 * call, after a null check of module.
 */
package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public final class BackupApiServiceFactory implements Provider {
    public final EmptyMarker module;

    public BackupApiServiceFactory(EmptyMarker module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        return ChannelKt.Channel(Channel.BUFFERED, BufferOverflow.SUSPEND, null);
    }
}
